/*
 * Robolectric tests of the MONEY tab and the check-in and withdraw screens it opens, run against
 * the local server. openMoneyTab gives each test a fresh install, a new phone login and a Home
 * showing only MONEY, then waits for the sign info. open clicks a header entry and starts the
 * screen it asked for. state reads and writes fields of the server's per-account money state by
 * reflection, so a test can begin mid-streak. openCheckInWithRewardDays swaps the getInfo handler
 * for one that adds reward days. close tears down the started screens and resets the tabs.
 */
package com.dorrivik.guagua.money;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static com.dorrivik.guagua.home.HomeTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.checkin.CheckInRecordActivity;
import com.dorrivik.guagua.checkin.CheckInStatus;
import com.dorrivik.guagua.checkin.bean.CheckInBean;
import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar.TAB;
import com.dorrivik.guagua.game.ImmediatelyWithdrawLogActivity;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.guagua.utils.browser.BaseBrowserActivity;
import com.dorrivik.wtjs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.config.DynamicTabConfig;
import server.Server;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    private Server server;
    private Store.Account account;
    private MoneyFragment money;

    /** Each test runs on a new device, logged in by phone, with Home showing the MONEY tab. */
    @Before
    public void openMoneyTab() throws Exception {
        server = HomeTestSupport.server();
        HomeTestSupport.freshInstall();
        // A phone number of 139 and eight digits taken from nanoTime: for example, nanoTime
        // 12345678901 gives 13945678901. Each test thus logs in an account the server has not
        // seen, unless the last eight digits repeat.
        account = LoginMineSupport.loginByPhone(server, String.format("139%08d", System.nanoTime() % 100_000_000));
        DynamicTabConfig.setTabs(Collections.singletonList("MONEY"), "MONEY");
        HomeActivity home = HomeTestSupport.start(HomeActivity.class, new Intent());
        // The fragment is looked up by tab name in Home's fragments map; the await below waits for
        // its sign info to load.
        money = (MoneyFragment) home.fragments.get(TAB.MONEY.getTabName());
        await(() -> money.signInfo != null);
    }

    @After
    public void close() {
        HomeTestSupport.finishAll();
        // Resets the tabs so later tests do not start with MONEY only.
        DynamicTabConfig.setTabs(null, "");
    }

    /** The screen that the header's entry opens. */
    private <T extends Activity> T open(TextView entry, Class<T> type) throws Exception {
        entry.performClick();
        // Taken from the fragment's host activity, which is the one that started the screen.
        Intent intent = nextStarted(money.requireActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Started through HomeTestSupport.start, so close destroys it as well.
        return HomeTestSupport.start(type, intent);
    }

    /** A field of the replacement server's money state of the account (MoneyRoutes.State), as a test starts from. */
    @SuppressWarnings("unchecked")
    private <T> T state(String name, T value) throws Exception {
        Field states = Class.forName("server.MoneyRoutes").getDeclaredField("STATES");
        states.setAccessible(true);
        // STATES is static and keyed by userId; state is null if the account has no entry yet, and
        // getClass then throws.
        Object state = ((Map<Long, ?>) states.get(null)).get(account.userId);
        Field field = state.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // A null value means read only; otherwise the field is set first and the new value is
        // returned.
        if (value != null) field.set(state, value);
        return (T) field.get(state);
    }

    @Test
    public void theTabShowsTheTasksAndSignsIn() throws Exception {
        // Thirteen rows is what the tab lists once its tasks have loaded.
        await(() -> money.adapter.getData().size() == 13);
        int coins = account.coins;
        money.header.tvSign.performClick();
        await(() -> "已签到".contentEquals(money.header.tvSign.getText()));
        assertEquals("已连续签到1天", money.header.tvSignDays.getText().toString());
        // Signing in on the first day adds 10 coins to the server's account.
        assertEquals(coins + 10, account.coins);
    }

    @Test
    public void threeVideosCheckInTheDay() throws Exception {
        CheckInRecordActivity activity = open(money.header.tvCheckIn, CheckInRecordActivity.class);
        RecyclerView grid = activity.findViewById(R.id.rvCheckInRecord);
        TextView tip = activity.findViewById(R.id.tvActiveTip);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        await(() -> adapter.getData().size() == 30);
        assertEquals(CheckInStatus.TODAY_UNCHECK_IN, status(adapter, 1));
        // The first and second videos each raise the watched count in the tip; the third click
        // below completes the day.
        for (int watched = 1; watched < 3; watched++) {
            activity.findViewById(R.id.tvGetActive).performClick();
            String count = "已看" + watched + "个";
            await(() -> tip.getText().toString().contains(count));
            // Moves the looper clock three minutes before the next video, so any work timed within
            // that span has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        }
        activity.findViewById(R.id.tvGetActive).performClick();
        // Checking in the day brings the total to 1, sets day 1 to CHECK_IN and shows day 2 as
        // RED_ENVELOPE.
        await(() -> "1".contentEquals(((TextView) activity.findViewById(R.id.tvTotalCheckIn)).getText()));
        assertEquals(CheckInStatus.CHECK_IN, status(adapter, 1));
        assertEquals(CheckInStatus.RED_ENVELOPE, status(adapter, 2));
    }

    /** The withdrawal is made on the check-in screen and then listed in the withdraw log opened from the tab. */
    @Test
    public void aRewardDayWithdrawsOnceTheDaysCoinsAreEarnedAndTheLogListsIt() throws Exception {
        // activeDays 1 with lastActive yesterday makes today day 2; the 500 added coins are the
        // day's earnings, so the button offers withdrawal.
        state("activeDays", 1);
        state("lastActive", LocalDate.now().minusDays(1));
        server.store.addCoins(account, 500, "test");
        CheckInRecordActivity activity = open(money.header.tvCheckIn, CheckInRecordActivity.class);
        TextView total = activity.findViewById(R.id.tvTotalCheckIn);
        await(() -> "立即提现".contentEquals(((TextView) activity.findViewById(R.id.tvGetActive)).getText()));
        activity.findViewById(R.id.tvWithdraw).performClick();
        // The withdrawal checks in day 2, raising the total to 2, and opens the web page in
        // BaseBrowserActivity.
        await(() -> "2".contentEquals(total.getText()));
        Intent browser = nextStarted(activity);
        assertEquals(BaseBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://web.example/#/withdraw?rate=true", browser.getStringExtra("url"));
        ImmediatelyWithdrawLogActivity log = open(money.header.tvWithdrawLog, ImmediatelyWithdrawLogActivity.class);
        RecyclerView list = log.findViewById(R.id.rvWithdrawLog);
        // One row, for the withdrawal just made.
        await(() -> list.getChildCount() == 1);
        assertEquals("提现0.3元", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void goEarnCoinsOnAWithdrawDayBelowItsTargetOpensHome() throws Exception {
        // Yesterday was the first check-in day, so today is day 2, a withdraw day, with no coins earned yet.
        state("activeDays", 1);
        state("lastActive", LocalDate.now().minusDays(1));
        CheckInRecordActivity activity = open(money.header.tvCheckIn, CheckInRecordActivity.class);
        TextView go = activity.findViewById(R.id.tvGetActive);
        // With no coins earned, the button reads the check_in_complete_play text, and clicking it
        // sends the user to Home.
        await(() -> activity.getString(R.string.check_in_complete_play).contentEquals(go.getText()));
        go.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** With no reward days the screen still shows today's task; reward days up to 5 end in a part row under its turn. */
    @Test
    public void theCheckInGridFollowsTheServersRewardDays() throws Exception {
        CheckInRecordActivity none = openCheckInWithRewardDays();
        // With no reward days the button still shows the video task at 0 of 3.
        await(() -> "去看视频(0/3)".contentEquals(((TextView) none.findViewById(R.id.tvGetActive)).getText()));
        CheckInRecordActivity five = openCheckInWithRewardDays(2, 5);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) five.findViewById(R.id.rvCheckInRecord)).getAdapter();
        await(() -> !adapter.getData().isEmpty());
        List<Integer> days = new ArrayList<>();
        adapter.getData().forEach(cell -> days.add(((CheckInBean) cell).getDay()));
        // Cells come in adapter order, not day order, and a cell with day 0 sits between days 3
        // and 5.
        assertEquals(Arrays.asList(1, 2, 3, 0, 5, 4), days);
    }

    /** The check-in screen, opened from the tab while the server names these reward days. */
    @SuppressWarnings("unchecked")
    private CheckInRecordActivity openCheckInWithRewardDays(int... days) throws Exception {
        // The handler in place is kept so the wrapper can call it and so it can be put back
        // afterwards.
        Server.Handler info = ReflectionHelpers.<Map<String, Server.Handler>>getField(server, "handlers").get("v1/checkIn/getInfo");
        List<Map<String, Object>> brisk = new ArrayList<>();
        // Every reward day carries amount 100; with no days given, the list is empty.
        for (int day : days) brisk.add(Map.of("days", day, "amount", 100));
        server.on("v1/checkIn/getInfo", r -> {
            // The stub's answer is copied into a new map before briskDailyList is added, so the
            // stub's own map is not changed.
            Map<String, Object> data = new HashMap<>((Map<String, Object>) info.handle(r));
            data.put("briskDailyList", brisk);
            return data;
        });
        try {
            CheckInRecordActivity activity = open(money.header.tvCheckIn, CheckInRecordActivity.class);
            // The screen has shown a total only after its getInfo request was answered, so the
            // wrapper has served that request before being removed.
            await(() -> ((TextView) activity.findViewById(R.id.tvTotalCheckIn)).length() > 0);
            return activity;
        } finally {
            // Restored even if open fails, so later requests get the stub's own handler.
            server.on("v1/checkIn/getInfo", info);
        }
    }

    /**
     * A linear search by day; it returns null when no cell has that day, which makes the status
     * asserts fail.
     */
    static CheckInStatus status(BaseQuickAdapter<?, ?> adapter, int day) {
        for (Object cell : adapter.getData()) {
            if (((CheckInBean) cell).getDay() == day) return ((CheckInBean) cell).getStatus();
        }
        return null;
    }
}
