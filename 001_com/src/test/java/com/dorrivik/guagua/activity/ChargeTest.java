/*
 * Robolectric tests of the charge screen against the test server. They cover the charging time and
 * bonus it shows, a coin bubble that pays, an exchange the server pays, and an exchange it
 * refuses. Most tests plug the device in with a sticky battery broadcast, open ChargeActivity and
 * then start Home with only the CARD tab, because the screen's figures follow what Home counts and
 * syncs. Each test uses its own phone number, so accounts never share coins. tearDown finishes
 * every activity and clears the tab config, so Home's per-second sync cannot run on into the next
 * test.
 */
package com.dorrivik.guagua.activity;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static com.dorrivik.guagua.home.HomeTestSupport.start;
import static com.dorrivik.guagua.home.HomeTestSupport.waitUntil;
import static com.dorrivik.guagua.walk.WalkChargeSupport.newDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorrivik.guagua.AppApplication;
import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.guagua.video.VideoTestSupport;
import com.dorrivik.guagua.walk.WalkChargeSupport;
import com.dorrivik.wtjs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import app.util.config.DynamicTabConfig;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
    @After
    public void tearDown() {
        HomeTestSupport.finishAll();
        DynamicTabConfig.setTabs(null, "");
    }

    private static void startHome() throws Exception {
        Thread.sleep(1000); // the app sends one charging sync a second, and an earlier test's Home may have just sent one
        // CARD is both the only tab and the default one, so Home opens on it.
        DynamicTabConfig.setTabs(Arrays.asList("CARD"), "CARD");
        start(HomeActivity.class, new Intent());
    }

    /** The device is plugged in: the battery broadcast that Home counts charging from. */
    private static void plugIn() {
        // The broadcast is sticky, so a receiver that Home registers after this call still gets
        // the charging state when it starts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING).putExtra(BatteryManager.EXTRA_LEVEL, 50));
    }

    /** A charging sync as the app sent it at that time. */
    private static void synced(String status, long time) throws IOException {
        // Posts to the server directly, without any screen, so a test can place past charging
        // there first; as used here, status "1" marks the start of charging and "0" its end.
        VideoTestSupport.post("v1/charging/sync", "status", status, "time", String.valueOf(time), "percentage", "50");
    }

    /**
     * The screen shows the stored charging time, then Home's count; the day's bonus that Home syncs shows counted on
     * by Home's first tick, as it is exchanged. The screen opens first: Robolectric runs its charging ring's turn at once, 5 s of the clock.
     */
    @Test
    public void homesChargingTimeAndBonusAreShown() throws Exception {
        newDevice("13600000281");
        // six minutes charged earlier today, as the app synced them then
        long start = System.currentTimeMillis() - 6 * 60000;
        synced("1", start);
        synced("0", start + 6 * 60000);
        // 360000 ms is six minutes, which the screen formats as the "00:06:00" asserted below.
        SPUtils.getInstance("total_charge_time").put("charge", 360000L);
        plugIn();
        ChargeActivity screen = start(ChargeActivity.class, new Intent());
        TextView time = screen.findViewById(R.id.tvTotalChargeTime), bonus = screen.findViewById(R.id.tvBonus);
        assertEquals("00:06:00", time.getText().toString());
        startHome();
        // Polls for up to 5 s until Home's first synced bonus replaces the "0" the screen starts
        // with; the exact value is checked only after that change.
        assertTrue(waitUntil(() -> !bonus.getText().toString().equals("0"), 5000));
        assertEquals("721", bonus.getText().toString());
        // Home's first tick replaces the stored six minutes with Home's own count, which is one
        // second at that point.
        assertTrue(waitUntil(() -> !time.getText().toString().equals("00:06:00"), 2000));
        assertEquals("00:00:01", time.getText().toString());
    }

    @Test
    public void aCollectedBubblePaysItsCoins() throws Exception {
        Store.Account account = newDevice("13600000282");
        ChargeActivity activity = start(ChargeActivity.class, new Intent());
        TextView bubble = activity.findViewById(R.id.coinView1);
        // The bubble stays hidden until the screen has loaded it, so the test waits before reading
        // its "+10".
        await(() -> bubble.getVisibility() == View.VISIBLE);
        assertEquals("+10", bubble.getText().toString());
        bubble.performClick();
        // The result fragment tagged "充电" appears only after the server has answered the
        // collection, so the account balance is read after it.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("充电") instanceof CoinCollectionResultFragment);
        assertEquals(10, account.coins);
    }

    /**
     * The screen counts Home's charging ticks to 100 and they are exchanged before Home's first minute sync. The
     * server's clock is real time, which the looper's does not move: Home's plug-in sync is set a minute back.
     */
    @Test
    public void anExchangeBeforeTheFirstMinutesSyncIsPaid() throws Exception {
        Store.Account account = newDevice("13600000284");
        plugIn();
        ChargeActivity activity = start(ChargeActivity.class, new Intent());
        TextView bonus = activity.findViewById(R.id.tvBonus);
        startHome();
        // The application holds Home's sync result once the first plug-in sync is answered; the
        // server's day entry is only edited after that.
        assertTrue(waitUntil(() -> AppApplication.getInstance().getmSyncChargeBean() != null, 5000));
        // Reaches the server's per-account DAYS map by reflection and moves chargingSince back 60
        // s, so the server sees a full minute of charging without the clock advancing.
        Object day = ((Map<?, ?>) ReflectionHelpers.getStaticField(Class.forName("server.ChargeRoutes"), "DAYS")).get(account);
        ReflectionHelpers.setField(day, "chargingSince", (Long) ReflectionHelpers.getField(day, "chargingSince") - 60_000);
        // Up to 60 s is allowed for the screen to count Home's ticks up to 100, the minimum named
        // by the refused exchange's toast.
        assertTrue(waitUntil(() -> Integer.parseInt(bonus.getText().toString()) >= 100, 60_000));
        activity.findViewById(R.id.tvExchange).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("充电") instanceof CoinCollectionResultFragment);
        assertEquals(6, account.coins);
    }

    @Test
    public void exchangeBelowMinBonusesIsRefused() throws Exception {
        Store.Account account = newDevice("13600000283");
        plugIn();
        startHome();
        // Home has synced but has had no time to build a bonus, so the exchange below is tried
        // with less than 100.
        assertTrue(waitUntil(() -> AppApplication.getInstance().getmSyncChargeBean() != null, 5000));
        ChargeActivity activity = start(ChargeActivity.class, new Intent());
        activity.findViewById(R.id.tvExchange).performClick();
        // Lets pending work finish before the toast is read; the account must stay at 0 coins.
        WalkChargeSupport.settle();
        assertEquals("需要满100积分才可以兑换哦~", LoginMineSupport.toast());
        assertEquals(0, account.coins);
    }
}
