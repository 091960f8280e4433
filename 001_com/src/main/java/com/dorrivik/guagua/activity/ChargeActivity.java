/*
 * Runs a charging reward screen. A battery broadcast receiver drives the level text, the
 * remaining-time text and a spinning ring, while sticky EventBus ChargeEvents update the total
 * charge time and raise the bonus count. Up to four coin views are filled from bubble results;
 * collecting one may first play a reward ad, then fetches the result, posts a sticky BalanceEvent
 * and refreshes. An exchange goes through ChargeViewModel: startExchange leads to
 * getExchangeSuccess, which either submits the bonus at once or loads the balance, asks for
 * confirmation and plays a video before submitting. The bonus field is shared state, raised by
 * events and lowered by each exchange result.
 */
package com.dorrivik.guagua.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.lifecycle.ViewModelProvider;

import com.lanxi.base.activity.MvvMActivity;
import com.dorrivik.guagua.AppApplication;
import com.dorrivik.guagua.activity.bean.ChargeCoinBean;
import com.dorrivik.guagua.activity.view.ChargeCoinView;
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment;
import com.dorrivik.guagua.basic.gold.CoinCollectionType;
import com.dorrivik.guagua.basic.gold.FixedStepConfirmFragment;
import com.dorrivik.guagua.databinding.LayoutChargeBinding;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;
import com.dorrivik.guagua.utils.umeng.UmengEntity;
import com.dorrivik.wtjs.R;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import app.wallet.core.event.BalanceEvent;
import lib.base.common.util.ToastHelper;
import lib.base.common.util.ViewUtils;
import lib.app.common.util.DeviceUtils;
import app.util.umeng.UmengUtils;
import app.version.AppVersion;
import app.scheme.UrlLauncher;
import reward.presenter.RewardAdPresenter;
import com.chargelib.core.utils.ChargeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends MvvMActivity<LayoutChargeBinding, ChargeViewModel> implements
        ChargeViewModel.ChargeCallback {

    /**
     * Bean from the last getExchangeSuccess; getBalanceSuccess reads its video threshold and
     * getBonusSuccess writes the reduced bonus back into it.
     */
    public SyncChargeBean chargeBean;
    /**
     * Stays true for the life of this instance once the charging toast has been shown.
     */
    public boolean chargingTipShown;
    /**
     * Running bonus count shown in tvBonus; TYPE_BONUS events raise it, getBonusSuccess lowers it,
     * and it is the amount submitted on exchange.
     */
    public int bonus = 0;
    /**
     * Set by the first TYPE_BONUS event after it was cleared; clearing it when charging stops or
     * an exchange succeeds makes the next event reseed bonus from its data.
     */
    public SyncChargeBean pendingChargeBean;
    /**
     * Non-null while the ring spins so that startRotation builds only one animation; nulled when
     * charging stops so a later charging broadcast starts a new one.
     */
    public RotateAnimation rotateAnimation;
    /**
     * Holds coinView1 to coinView4 in order; view i receives bubble i.
     */
    public final List<ChargeCoinView> chargeCoinViews = new ArrayList<>();
    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering in initView delivers the
     * current state at once. Discharging and not-charging statuses hide the ring and clear the
     * pending bonus bean; charging and full show it. Any other status, such as unknown, leaves the
     * ring as it is.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                binding.tvBatteryLevel.setText(level+"%");
                // Time shown is derived from the current battery level
                binding.tvRemainingTime.setText(getFormatTime(level * 1008 * 1000));
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                if (status == BatteryManager.BATTERY_STATUS_DISCHARGING ||
                        status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                    binding.ivChargingRing.clearAnimation();
                    rotateAnimation = null;
                    binding.ivChargingRing.setVisibility(View.GONE);
                    pendingChargeBean = null;
                    // Persists the charging state in the default SPUtils store.
                    SPUtils.getInstance().put("is_charged", false);
                }

                if (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL) {
                    SPUtils.getInstance().put("is_charged", true);
                    binding.ivChargingRing.setVisibility(View.VISIBLE);
                    // Both calls are guarded, so the repeated battery broadcasts show the toast
                    // once and never stack animations.
                    showChargingTip();
                    startRotation();
                }
            }
        }
    };

    /**
     * The coin views must be in the list before refreshCharge can deliver bubbles, and registering
     * with EventBus delivers any sticky ChargeEvent immediately. The isRegistered check avoids the
     * exception EventBus throws on double registration. A missing stored total reads as 0 and
     * shows "00:00:00".
     */
    @Override
    public void initView() {
        chargeCoinViews.add(binding.coinView1);
        chargeCoinViews.add(binding.coinView2);
        chargeCoinViews.add(binding.coinView3);
        chargeCoinViews.add(binding.coinView4);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, intentFilter);
        long totalChargeTime = SPUtils.getInstance("total_charge_time").getLong("charge", 0L);
        binding.tvTotalChargeTime.setText(getFormatTime(totalChargeTime));
        bindClickListeners();
        viewModel.refreshCharge();
        if (DeviceUtils.isCharging(this)) {
            showChargingTip();
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_charge;
    }

    /**
     * Hours are not wrapped at 24: 90,061,000 ms gives "25:01:01".
     */
    public static String getFormatTime(long milliseconds) {
        long hours = milliseconds / (1000 * 60 * 60);
        long minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (milliseconds % (1000 * 60)) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }
    /**
     * A tap on exchange does nothing when the application holds no synced bean. When the bonus
     * field is below the bean's minimum, it shows a toast instead. Otherwise it starts the
     * exchange with a "1"/"0" VIP flag, the current millis as timestamp and the balance level.
     */
    public final void bindClickListeners() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvExchange.setOnClickListener(v -> {
            ViewUtils.hideKeyboard(v);
            UmengUtils.onEvent("click_chargepoints");
            SyncChargeBean bean = AppApplication.getInstance().getmSyncChargeBean();
            if(bean != null) {
                if(bonus < bean.getMinBonuses()){
                    ToastHelper.show("需要满"+bean.getMinBonuses()+
                            "积分才可以兑换哦~");
                    return;
                }
                String vip = DeviceUtils.isVipUser(this) ? "1" : "0";
                viewModel.startExchange(vip, String.valueOf(System.currentTimeMillis()),
                        String.valueOf(DeviceUtils.getBalanceLevel(this)));
            }
        });

        // The rules button opens the charge rules page through UrlLauncher.
        binding.tvChargeRule.setOnClickListener(v -> UrlLauncher.open(this, "https://static.app.example/mm/resources/about_charge" +
                ".html"));
    }

    public final void showChargingTip() {
        // The tip shows at most once per activity instance, and only while ActivityUtils.isActivityAlive(this) is true.
        if (ActivityUtils.isActivityAlive(this) && !chargingTipShown) {
            ToastUtils.showLong("正在充电中，离开本页面也可以继续赚钱哦");
            chargingTipShown = true;
        }
    }

    /**
     * The ring makes one turn every 5000 ms about its own centre, at constant speed, repeating
     * until clearAnimation.
     */
    public final void startRotation() {
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(linearInterpolator);
            rotateAnimation.setDuration(5000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(false);
            rotateAnimation.start();
            binding.ivChargingRing.setAnimation(rotateAnimation);
        }
    }

    /**
     * The receiver is nulled after unregistering so that a repeat call cannot unregister it again,
     * which Android rejects with IllegalArgumentException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the last ChargeEvent posted before registration arrives
     * on the main thread at registration. TYPE_TIME data is cast to Long and shown as the total
     * time. TYPE_BONUS raises the count unless the status is "0" or the daily maximum is reached.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChargeEvent event) {
        if (event.getType() == ChargeEvent.TYPE_TIME) {
            if (!isFinishing() && null != event.getData()) {
                binding.tvTotalChargeTime.setText(getFormatTime((Long) event.getData()));
            }
        } else if(event.getType() == ChargeEvent.TYPE_BONUS) {
            // The count is seeded from the event only once per pending cycle. For example, a first
            // event carrying bonus 5 sets bonus to 5, and the increment below shows 6; the next
            // event skips seeding and shows 7.
            if(pendingChargeBean == null) {
                pendingChargeBean = (SyncChargeBean) event.getData();
                if(pendingChargeBean != null) {
                    bonus = pendingChargeBean.getBonus();
                }
            }
            Log.e("totalExchage", "totalExchage"+bonus);
            // Status "0" shows the seeded count without advancing it.
            if(pendingChargeBean != null && "0".equals(pendingChargeBean.getStatus())) {
                binding.tvBonus.setText(String.valueOf(bonus));
                return;
            }
            SyncChargeBean chargeBean = AppApplication.getInstance().getmSyncChargeBean();
            // Once the app-wide bean reports the daily maximum, that bean's own bonus is shown and
            // the count stops rising.
            if(chargeBean != null && chargeBean.isDailyMaxBonusesAchieved()){
                binding.tvBonus.setText(String.valueOf(chargeBean.getBonus()));
                return;
            }
            // The bean receives the advanced count, so the shown value is the one exchanged.
            pendingChargeBean.setBonus(++bonus);
            binding.tvBonus.setText(String.valueOf(pendingChargeBean.getBonus()));
        }
    }

    /**
     * NewInstanceFactory uses ChargeViewModel's public no-argument constructor; the provider
     * returns the same instance for this activity on repeated calls.
     */
    @Override
    public ChargeViewModel getViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ChargeViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    /**
     * The daily redeem limit stops the flow with a toast. If a video is needed, the chain runs
     * loadBalance, getBalanceSuccess, a confirmation, the video and then the submit. Otherwise the
     * current bonus is submitted at once.
     */
    @Override
    public void getExchangeSuccess(SyncChargeBean bean) {
        this.chargeBean = bean;
        Log.e("bean", bean.getBonus()+"");
        if(bean.isDailyMaxRedeemedBonusesAchieved()) {
            ToastHelper.show("今日兑换积分已达限额，明天再来吧~");
            return;
        }
        if(bean.isNeedVideo()) {
            viewModel.loadBalance();
        } else {
            viewModel.submitBonusExchange(String.valueOf(bonus));
        }
    }

    /**
     * Bubbles beyond the fourth are ignored. Views with no bubble in this list keep their previous
     * visibility. Each id must parse as a long or Long.parseLong throws.
     */
    @Override
    public void getChargeBubbleSuccess(List<ChargeCoinBean> bubbleBean) {
        for(int i = 0; i < bubbleBean.size(); i++) {
            if (i >= chargeCoinViews.size()) break;
            ChargeCoinBean bean = bubbleBean.get(i);
            ChargeCoinView coinView = chargeCoinViews.get(i);
            coinView.setVisibility(View.VISIBLE);
            coinView.setCoinId(Long.parseLong(bean.getId()));
            coinView.setCoinText(bean);
            coinView.setCoinTimeCount("Charge", bean.getMillisUntilAvailable());
            coinView.startFloatAnimator();
            coinView.setNeedVideo(bean.isNeedVideo());
            coinView.setCoinListener(new ChargeCoinView.Listener() {
                @Override
                public void onCollect(long coinId, boolean isNeedVideo) {
                    // Interaction ad type 2 selects the _ALT slot id for the result dialog; any
                    // other value selects the default.
                    int versionType = AppVersion.getInteractionAdType();
                    if(isNeedVideo) {
                        // The coin is reset and collected only in the ad's completion callback; a
                        // null result then ends the step before the balance is posted or the
                        // dialog is shown.
                        RewardAdPresenter.create("charging", () -> {
                            UmengUtils.report("video_finish", new UmengEntity("source", "chongdian"));
                            coinView.resetStatus();
                            viewModel.fetchChargeBubble(String.valueOf(coinId),
                                    resultBean -> {
                                        if(resultBean == null) return;
                                        BalanceEvent coinEvent = new BalanceEvent(resultBean.getTotalCoins(),
                                                resultBean.getValuation());
                                        EventBus.getDefault().postSticky(coinEvent);
                                        viewModel.refreshCharge();
                                        CoinCollectionResultFragment resultFragment = CoinCollectionResultFragment.createResult(3,
                                                versionType, versionType == 2 ? "YOUR_AD_SLOT_ID_ALT" : "YOUR_AD_SLOT_ID",
                                                resultBean, CoinCollectionType.NORMAL);
                                        resultFragment.show(ChargeActivity.this, "充电");
                                    });
                        }).showAd(ChargeActivity.this);
                    } else {
                        // Without a video, the coin is reset and collected straight away.
                        coinView.resetStatus();
                        viewModel.fetchChargeBubble(String.valueOf(coinId), resultBean -> {
                            viewModel.refreshCharge();
                            BalanceEvent coinEvent = new BalanceEvent(resultBean.getTotalCoins(), resultBean.getValuation());
                            EventBus.getDefault().postSticky(coinEvent);
                            CoinCollectionResultFragment collectionResultFragment = CoinCollectionResultFragment.createResult(3,
                                    versionType, versionType == 2 ? "YOUR_AD_SLOT_ID_ALT" : "YOUR_AD_SLOT_ID",
                                    resultBean, CoinCollectionType.NORMAL);
                            collectionResultFragment.show(ChargeActivity.this, "充电");
                        });
                    }
                }

                @Override
                public void onRefresh() {
                    viewModel.refreshCharge();
                }
            });
        }
    }

    /**
     * Subtracts the redeemed amount and stores it in both chargeBean and the application. It
     * clears the pending bean so that the next TYPE_BONUS event reseeds. The display clamps at
     * zero: bonus 3 minus 5 stores -2 but shows "0".
     */
    @Override
    public void getBonusSuccess(CoinCollectionResultBean bonusResultBean) {
        BalanceEvent coinEvent = new BalanceEvent(bonusResultBean.getTotalCoins(), bonusResultBean.getValuation());
        EventBus.getDefault().postSticky(coinEvent);
        bonus -= bonusResultBean.getBonuses();
        chargeBean.setBonus(bonus);
        pendingChargeBean = null;
        AppApplication.getInstance().setmSyncChargeBean(chargeBean);
        binding.tvBonus.setText(String.valueOf(Math.max(bonus, 0)));
        int versionType = AppVersion.getInteractionAdType();
        String adCode = versionType == 2 ? "YOUR_AD_SLOT_ID_ALT" : "YOUR_AD_SLOT_ID";
        CoinCollectionResultFragment resultFragment = CoinCollectionResultFragment.createResult(3,
                versionType, adCode, bonusResultBean, CoinCollectionType.NORMAL);
        resultFragment.show(ChargeActivity.this, "充电");
    }

    /**
     * Runs only after an exchange bean exists; confirming the dialog calls showRewardVideo.
     */
    @Override
    public void getBalanceSuccess(BalanceBean bean) {
        if(chargeBean != null && bean != null) {
            EventBus.getDefault().postSticky(new BalanceEvent(bean.getTotalCoins(), bean.getValuation()));
            FixedStepConfirmFragment.create(chargeBean.getVideoThresholdBonuses(), bean.getTotalCoins(),
                    bean.getValuation(), this::showRewardVideo).show(this);
        }
    }

    private void showRewardVideo() {
        RewardAdPresenter.create("step_count", this::reportVideoFinished).showAd(this);
    }

    /**
     * Submits bonus as it is when the video finishes, which may be higher than at exchange start
     * if bonus events arrived in between.
     */
    private void reportVideoFinished() {
        UmengUtils.report("video_finish", new UmengEntity("source", "chongdian"));
        viewModel.submitBonusExchange(String.valueOf(bonus));
    }
}
