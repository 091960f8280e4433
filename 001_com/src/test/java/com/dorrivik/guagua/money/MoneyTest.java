package com.dorrivik.guagua.money;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.guagua.checkin.CheckInRecordActivity;
import com.dorrivik.guagua.checkin.CheckInStatus;
import com.dorrivik.guagua.checkin.bean.CheckInBean;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.wtjs.R;
import org.robolectric.Robolectric;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.login.api.LoginApi;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;
import com.dorrivik.guagua.mine.api.bean.AllFixedTimeCoinBean;
import com.dorrivik.guagua.mine.api.bean.BalanceBean;
import com.dorrivik.guagua.mine.api.bean.ExBalanceBean;
import com.dorrivik.guagua.mine.api.bean.MyInfoBean;
import com.dorrivik.guagua.money.bean.SignInfo;
import com.dorrivik.guagua.money.bean.TaskInfo;
import com.dorrivik.guagua.money.viewModel.MakeMoneyViewModel;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.AppConfig;
import app.base.presenter.BasePresenter;
import app.money.repository.MakeMoneyRepository;
import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;
import app.network.config.NetworkConfig;
import server.Server;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class MoneyTest {
    static class Page implements MakeMoneyViewModel.MakeMoneyView, BasePresenter.Callback<Object> {
        List<TaskInfo> tasks;
        SignInfo signInfo;
        CoinCollectionResultBean coins;
        Object data;
        String error;

        public void showTasks(List<TaskInfo> tasks) { this.tasks = tasks; }
        public void showEmpty() { }
        public void refreshInfo(MyInfoBean myInfoBean) { }
        public void showCoinCollection(CoinCollectionResultBean coins) { this.coins = coins; }
        public void showSignInfo(SignInfo signInfo) { this.signInfo = signInfo; }
        public void showBalance(BalanceBean balanceBean) { }
        public void showFixedTimeCoin(AllFixedTimeCoinBean allFixedTimeCoinBean) { }
        public void onSuccess(BasePresenter<?> source, Object data) { this.data = data; }
        public void onError(BasePresenter<?> source, String msg) { error = msg; }
    }

    final Page page = new Page();
    MakeMoneyViewModel viewModel;

    @BeforeClass
    public static void startServer() throws Exception {
        Server.local();
    }

    /** Each test runs on a new device, so on a new account of the server. */
    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        NetworkConfig.init(new AppConfig());
        AtomicReference<Object> account = new AtomicReference<>();
        LoginApi.getInstance().init(new ApiObserver<BaseResponse<LoginDataBean>>(null) {
            @Override
            public void onNext(BaseResponse<LoginDataBean> response) {
                account.set(response);
            }
        });
        await(() -> account.get() != null);
        viewModel = new MakeMoneyViewModel();
        viewModel.attachUi(page);
    }


    @Test
    public void taskListComesFromTheServer() throws Exception {
        viewModel.loadData();
        await(() -> page.tasks != null);
        TaskInfo video = page.tasks.get(0);
        assertEquals(13, page.tasks.size());
        assertEquals(2, video.getSource());
        assertEquals("看视频赚金币", video.getTitle());
        assertEquals(0, video.getStatus());
        assertEquals(10, video.getDailyRepeats());
    }

    @Test
    public void signInAddsTheDayAndTheCoins() throws Exception {
        viewModel.claimReward();
        await(() -> page.coins != null && page.signInfo != null);
        assertEquals(10, (int) page.coins.getTotalCoins());
        assertFalse(page.signInfo.isCanSignIn());
        assertEquals(1, page.signInfo.getContinuousSignNumber());
        assertTrue(page.signInfo.getAll7Signs().get(0).isSigned());
        assertFalse(page.signInfo.getAll7Signs().get(1).isSigned());
    }

    @Test
    public void claimingATaskTwiceIsRefused() throws Exception {
        MakeMoneyRepository repository = new MakeMoneyRepository();
        repository.register(page);
        repository.loadByKey("5");
        await(() -> page.data instanceof List);
        repository.loadByType(5);
        await(() -> page.data instanceof CoinCollectionResultBean);
        assertEquals(50, (int) ((CoinCollectionResultBean) page.data).getTotalCoins());
        Thread.sleep(1000);
        repository.loadByType(5);
        await(() -> page.error != null);
        assertEquals("奖励已领取", page.error);
    }

    @Test
    public void exchangeMovesCoinsToBalance() throws Exception {
        AtomicReference<CoinCollectionResultBean> aqi = new AtomicReference<>();
        viewModel.loadResultOther(aqi::set);
        await(() -> aqi.get() != null);
        AtomicReference<Object> exchanged = new AtomicReference<>();
        viewModel.loadItem("getGameBalance", exchanged::set);
        await(() -> exchanged.get() != null);
        ExBalanceBean balance = (ExBalanceBean) exchanged.get();
        assertEquals(0, (int) balance.getTotalCoins());
        assertEquals(0, new BigDecimal("0.005").compareTo(balance.getBalance()));
    }

    @Test
    public void checkInGridShowsTheServersDays() throws Exception {
        CheckInRecordActivity activity = Robolectric.buildActivity(CheckInRecordActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvCheckInRecord);
        TextView total = activity.findViewById(R.id.tvTotalCheckIn);
        TextView tip = activity.findViewById(R.id.tvActiveTip);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        await(() -> adapter.getData().size() == 30);
        assertEquals(CheckInStatus.TODAY_UNCHECK_IN, status(adapter, 1));
        assertEquals(CheckInStatus.RED_ENVELOPE, status(adapter, 2));
        assertEquals(CheckInStatus.UNCHECK_IN, status(adapter, 3));
        for (int watched = 1; watched < 3; watched++) {
            activity.getViewModel().refreshAfterReward();
            String count = "已看" + watched + "个";
            await(() -> tip.getText().toString().contains(count));
        }
        activity.getViewModel().refreshAfterReward();
        await(() -> "1".contentEquals(total.getText()));
        assertEquals(CheckInStatus.CHECK_IN, status(adapter, 1));
        assertEquals(CheckInStatus.RED_ENVELOPE, status(adapter, 2));
    }

    @Test
    public void goEarnCoinsOnAWithdrawDayBelowItsTargetOpensHome() throws Exception {
        // Yesterday was the first check-in day, so today is day 2, a withdraw day, with no coins earned yet.
        Class<?> routes = Class.forName("server.MoneyRoutes"), state = Class.forName("server.MoneyRoutes$State");
        Constructor<?> make = state.getDeclaredConstructor();
        make.setAccessible(true);
        Object day2 = make.newInstance();
        field(state, "activeDays").set(day2, 1);
        field(state, "lastActive").set(day2, LocalDate.now().minusDays(1));
        long userId = Server.local().store.accountForDevice(NetworkConfig.getAppConfig().getDeviceToken()).userId;
        ((Map<Long, Object>) field(routes, "STATES").get(null)).put(userId, day2);
        CheckInRecordActivity activity = Robolectric.buildActivity(CheckInRecordActivity.class).setup().get();
        TextView go = activity.findViewById(R.id.tvGetActive);
        await(() -> activity.getString(R.string.check_in_complete_play).contentEquals(go.getText()));
        go.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static CheckInStatus status(BaseQuickAdapter<?, ?> adapter, int day) {
        for (Object cell : adapter.getData()) {
            if (((CheckInBean) cell).getDay() == day) return ((CheckInBean) cell).getStatus();
        }
        return null;
    }
}
