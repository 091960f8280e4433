/*
 * Builds the MONEY tab as one RecyclerView: a header view holding balance, sign-in and shortcuts,
 * followed by the task rows. MakeMoneyViewModel does the requests and calls back the MakeMoneyView
 * methods here. Actions that pay coins may first show a reward ad and run the request from its
 * reward callback. The doubling field carries, from the action that starts a collection to
 * showCoinCollection, which follow-up the result dialog offers.
 */
package com.dorrivik.guagua.money;

import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrivik.guagua.basic.gold.AchievementFragment;
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment;
import com.dorrivik.guagua.basic.gold.CoinCollectionType;
import com.dorrivik.guagua.basic.gold.SignRemindFragment;
import com.dorrivik.guagua.checkin.CheckInRecordActivity;
import com.dorrivik.guagua.databinding.FragmentMoneyBinding;
import com.dorrivik.guagua.databinding.ViewMakeMoneyHeaderBinding;
import com.dorrivik.guagua.game.ImmediatelyWithdrawLogActivity;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.mine.api.bean.AllFixedTimeCoinBean;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;
import com.dorrivik.guagua.mine.api.bean.ExBalanceBean;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;
import com.dorrivik.guagua.money.bean.ShareBean;
import com.dorrivik.guagua.money.bean.SignInfo;
import com.dorrivik.guagua.money.bean.TaskInfo;
import com.dorrivik.guagua.money.view.adapter.MakeMoneyAdapter;
import com.dorrivik.guagua.money.viewModel.MakeMoneyViewModel;
import com.dorrivik.wtjs.R;
import com.lanxi.base.fragment.MvvmFragment;

import java.util.ArrayList;
import java.util.List;

import reward.presenter.RewardAdPresenter;

/**
 * The MONEY tab: balance and exchange, the 7-day sign-in, the prerogative coin, the daily tasks,
 * and the ways to the check-in record and the withdraw log.
 */
public class MoneyFragment extends MvvmFragment<FragmentMoneyBinding, MakeMoneyViewModel> implements MakeMoneyViewModel.MakeMoneyView {

    /**
     * Follow-up kinds for the next coin result: none, a doubled sign-in reward behind an ad, or
     * the coin follow-up.
     */
    private static final int DOUBLE_NONE = 0, DOUBLE_SIGN = 1, DOUBLE_COIN = 2;

    /**
     * Inflated in initView; the show methods write into it, so they must not run before initView.
     */
    public ViewMakeMoneyHeaderBinding header;
    public final MakeMoneyAdapter adapter = new MakeMoneyAdapter(new ArrayList<>());
    public SignInfo signInfo;
    /** How the next coin result may be doubled. */
    private int doubling = DOUBLE_NONE;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money;
    }

    @Override
    public MakeMoneyViewModel getViewModel() {
        return new ViewModelProvider(this).get(MakeMoneyViewModel.class);
    }

    @Override
    public void initView() {
        mViewDataBinding.rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        header = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_make_money_header, mViewDataBinding.rvTask, false);
        adapter.addHeaderView(header.getRoot());
        adapter.setOnTaskClickListener(this::onTaskClick);
        mViewDataBinding.rvTask.setAdapter(adapter);
        header.tvSign.setOnClickListener(v -> {
            if (signInfo != null && signInfo.isCanSignIn()) {
                // Set before signIn so that the next coin result reaching showCoinCollection
                // offers the ad for the doubled sign-in reward.
                doubling = DOUBLE_SIGN;
                mViewModel.signIn();
            }
        });
        header.tvPrerogative.setOnClickListener(v -> {
            // Wrapped so the collect can run either at once or from the ad's reward; after the
            // result shows, loadSign refreshes the sign info that holds the prerogative coin.
            Runnable collect = () -> mViewModel.loadItem("collectPrerogativeCoin", data -> {
                showCoinCollection((CoinCollectionResultBean) data);
                mViewModel.loadSign();
            });
            if (signInfo.getPrerogativeCoin().isNeedVideo()) {
                showAd(collect);
            } else {
                collect.run();
            }
        });
        header.tvExchange.setOnClickListener(v -> mViewModel.loadItem("getGameBalance", data -> {
            // Prints the exchange reply's balance in plain notation, then loadBalance refreshes
            // the coin count.
            header.tvBalance.setText(getString(R.string.money_balance, ((ExBalanceBean) data).getBalance().toPlainString()));
            mViewModel.loadBalance();
        }));
        header.tvSignRemind.setOnClickListener(v -> {
            SignRemindFragment remind = new SignRemindFragment();
            remind.setListener(() -> mViewModel.loadItem("getCompleteOpeningReminder", data -> mViewModel.loadData()));
            remind.show(getChildFragmentManager(), "sign_remind");
        });
        header.tvCheckIn.setOnClickListener(v -> startActivity(new Intent(getContext(), CheckInRecordActivity.class)));
        header.tvWithdrawLog.setOnClickListener(v -> startActivity(new Intent(getContext(), ImmediatelyWithdrawLogActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab does not refresh on resume; onHiddenChanged covers the moment it is shown
        // again.
        if (!isHidden()) {
            mViewModel.refreshAll();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mViewModel != null) {
            mViewModel.refreshAll();
        }
    }

    /**
     * Status 1 collects the reward, behind an ad when collectionNeedVideo is set; status 0 starts
     * the task by its source; any other status does nothing. For example, source 28 at status 0
     * completes the daily AQI task and shows its timed result, while source 28 at status 1
     * collects its coin.
     */
    public void onTaskClick(TaskInfo task) {
        int source = task.getSource();
        if (task.getStatus() == 1) {
            // Set before the collect so the result dialog may offer the coin follow-up.
            doubling = DOUBLE_COIN;
            if (task.isCollectionNeedVideo()) {
                showAd(() -> mViewModel.collectQuestCoin(source));
            } else {
                mViewModel.collectQuestCoin(source);
            }
            return;
        }
        if (task.getStatus() != 0) {
            return;
        }
        switch (source) {
            // Sources 2, 28 and 29 report their coins through showTimedResult, which sets the coin
            // follow-up before showing the result; source 2 runs only from the ad's reward.
            case 2: showAd(() -> mViewModel.completeWatching(this::showTimedResult)); break;
            case 28: mViewModel.completeDailyAqi(this::showTimedResult); break;
            case 29: mViewModel.completeDailyWeather(this::showTimedResult); break;
            // Shares the apk URL from the share reply through a system chooser titled with the
            // task's title, then reports the share and reloads the tasks. startActivity returns at
            // once, so the report is sent right after the chooser opens.
            case 6: mViewModel.loadItem("getShareData", data -> {
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, ((ShareBean) data).getApkUrl());
                startActivity(Intent.createChooser(share, task.getTitle()));
                mViewModel.loadItem("getCompleteSharing", done -> mViewModel.loadData());
            }); break;
            case 7: startActivity(new Intent(getContext(), CheckInRecordActivity.class)); break;
            case 8: new AchievementFragment().show(requireActivity()); mViewModel.completeQuest("8"); break;
            // Clicks the header's reminder button, so this task opens the same dialog.
            case 10: header.tvSignRemind.performClick(); break;
            case 11: mViewModel.loadItem("completeRedPackage", data -> mViewModel.loadData()); break;
            case 12: case 26: mViewModel.loadItem("completeTreasureHunting", data -> mViewModel.loadData()); break;
            case 22: mViewModel.loadItem("completeNotification", data -> mViewModel.loadData()); break;
            // Any other source is reported complete by its number as text; for example source 15
            // sends "15".
            default: mViewModel.completeQuest(String.valueOf(source));
        }
    }

    private void showTimedResult(CoinCollectionResultBean result) {
        doubling = DOUBLE_COIN;
        showCoinCollection(result);
    }

    private void showAd(Runnable onReward) {
        RewardAdPresenter.create("", onReward).showAd(requireActivity());
    }

    @Override
    public void showTasks(List<TaskInfo> tasks) {
        adapter.setList(tasks);
    }

    @Override
    public void showEmpty() {
        adapter.setList(null);
    }

    @Override
    public void refreshInfo(MyInfoBean myInfoBean) {
        header.tvNickname.setText(myInfoBean.getNickname());
    }

    @Override
    public void showCoinCollection(CoinCollectionResultBean result) {
        // Picks the follow-up from doubling. Sign gives an action that shows an ad and then
        // collects the multiple sign coin; coin gives loadBalance, but only when the result has a
        // coinId; anything else gives null. For example, the prerogative collect does not set
        // doubling, so after an earlier result it is none and its dialog gets null.
        Runnable twice = doubling == DOUBLE_SIGN ? () -> showAd(mViewModel::collectMultipleSignCoin)
                : doubling == DOUBLE_COIN && result.getCoinId() != null ? mViewModel::loadBalance : null;
        // Reset before the dialog shows, so each follow-up applies to one result only.
        doubling = DOUBLE_NONE;
        CoinCollectionResultFragment.newInstance(0, null, null, result, CoinCollectionType.NORMAL, null, twice)
                .show(requireActivity(), "coin_result");
        // The balance reloads for every result, whether or not a follow-up is offered.
        mViewModel.loadBalance();
    }

    @Override
    public void showSignInfo(SignInfo info) {
        signInfo = info;
        header.tvSignDays.setText(getString(R.string.money_sign_days, info.getContinuousSignNumber()));
        header.tvSign.setText(info.isCanSignIn() ? R.string.money_sign : R.string.money_signed);
        header.tvSign.setBackgroundResource(info.isCanSignIn() ? R.drawable.shape_reciver : R.drawable.shape_done);
        // The day views are rebuilt on each call, so repeated calls never stack them.
        header.llSignDays.removeAllViews();
        HomeActivity home = getActivity() instanceof HomeActivity ? (HomeActivity) getActivity() : null;
        // Once today is signed, the home label is hidden; while signing is open, the loop puts
        // today's coins on it.
        if (home != null && !info.isCanSignIn()) {
            home.setSignViewTextGone();
        }
        for (SignInfo.All7SignsBean sign : info.getAll7Signs()) {
            if (home != null && info.isCanSignIn() && sign.isToday()) {
                home.setSignViewText(sign.getCoins());
            }
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            day.setText(sign.getTimes() + "天\n+" + sign.getCoins());
            // A signed day takes shape_done even when it is today; an unsigned today takes
            // shape_reciver; every other day takes shape_go_done.
            day.setBackgroundResource(sign.isSigned() ? R.drawable.shape_done : sign.isToday() ? R.drawable.shape_reciver : R.drawable.shape_go_done);
            // Width 0 with weight 1 splits the row equally; for example, seven days each get a
            // seventh.
            header.llSignDays.addView(day, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        SignInfo.PrerogativeCoinBean prerogative = info.getPrerogativeCoin();
        header.tvPrerogative.setVisibility(prerogative == null ? android.view.View.GONE : android.view.View.VISIBLE);
        if (prerogative != null) {
            header.tvPrerogative.setText(getString(R.string.money_prerogative, prerogative.getNumber()));
        }
    }

    @Override
    public void showBalance(BalanceBean balanceBean) {
        header.tvCoins.setText(getString(R.string.money_coins, balanceBean.getTotalCoins(), balanceBean.getValuation().toPlainString()));
    }

    @Override
    public void showFixedTimeCoin(AllFixedTimeCoinBean allFixedTimeCoinBean) {
    }
}
