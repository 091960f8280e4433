/*
 * Exercises Home's WALK tab against the in-process server: step-counter readings becoming today's
 * steps on screen and on the server, fixed-step bubbles paid once, the charge entry, and sports
 * started and then collected. Before Home is created, walkSetUp resets the install, logs in,
 * grants the activity permission, adds a step-counter sensor and picks the tabs and entries. walk
 * then feeds readings to the registered listeners. oneSport points the server at a one-sport list
 * through a system property, which tearDown clears along with Home and the tab config.
 */
package com.dorrivik.guagua.walk;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.guagua.LoginMainActivity;
import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.activity.ChargeActivity;
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.guagua.walk.widgets.EnergyView;
import com.dorrivik.wtjs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import app.util.config.DynamicTabConfig;
import app.util.config.EntryStore;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class WalkTest {
    /**
     * The server account of the user logged in by walkSetUp; tests read its steps, records and
     * coins directly.
     */
    private Store.Account account;

    /** Today's one sport (the server reads the list on each call). */
    private static void oneSport() throws IOException {
        File sports = File.createTempFile("sports", ".json");
        // One sport with id 7, 25 coins and 0 minutes; a row shows name, coins and minutes, as in
        // 拉伸 +25金币 0分钟 [开始].
        Files.writeString(sports.toPath(), "[{\"id\": 7, \"name\": \"拉伸\", \"number\": 25, \"minutes\": 0}]");
        System.setProperty("server.sports", sports.getPath());
    }

    /** Opens the sports tab of the WALK page shown, where each sport is one row. */
    private static LinearLayout sportsRows(FragmentActivity activity) throws InterruptedException {
        activity.findViewById(R.id.tabSport).performClick();
        LinearLayout rows = activity.findViewById(R.id.sportsList);
        // The page fills the list from the server; waiting for one child matches the single sport
        // oneSport wrote.
        await(() -> rows.getChildCount() == 1);
        return rows;
    }

    private static String row(LinearLayout rows) {
        return ((TextView) rows.getChildAt(0)).getText().toString();
    }

    @After
    public void tearDown() {
        System.clearProperty("server.sports");
        HomeTestSupport.finishAll();
        // Resets the tab choice so the next test's Home isn't built with WALK alone.
        DynamicTabConfig.setTabs(null, "");
    }

    /** Home on the WALK tab for a user logged in by phone, with a step counter and its permission granted. */
    private HomeActivity walkTab(String phone, String... entries) throws Exception {
        walkSetUp(phone, entries);
        return HomeTestSupport.start(HomeActivity.class, new Intent());
    }

    private void walkSetUp(String phone, String... entries) throws Exception {
        HomeTestSupport.freshInstall();
        account = LoginMineSupport.loginByPhone(HomeTestSupport.server(), phone);
        // Permission and sensor are in place before Home starts, so the walk page can find the
        // step counter and listen to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // Entries given here, such as charge, become the rows of the page's entry list.
        EntryStore.setEntries(Arrays.asList(entries));
        DynamicTabConfig.setTabs(Arrays.asList("WALK"), "WALK");
    }

    private static SensorManager sensors() {
        return RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    }

    /**
     * The step counter reports the steps counted since the device started; waits for the page to show today's.
     * The reading's sync is answered before the next reading, as a walker's readings come.
     */
    private static void walk(HomeActivity home, float counted, int today) throws InterruptedException {
        // Readings are cumulative: a first reading of 5000 shows 0 for today, and a later 8200
        // shows 8200 − 5000 = 3200, as the first test checks.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors().getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{counted}).build());
        WalkChargeSupport.settle();
        TextView steps = home.findViewById(R.id.tvSteps);
        await(() -> steps.getText().toString().equals("今日步数：" + today));
    }

    @Test
    public void stepCounterStepsReachTheServerAndTheScreen() throws Exception {
        HomeActivity home = walkTab("13900000241");
        walk(home, 5000, 0);
        walk(home, 8200, 3200);
        // The server stores the same 3200 under today's date for this account.
        assertEquals(3200, (int) HomeTestSupport.server().store.steps(account).get(LocalDate.now()));
    }

    /** The paid bubble is paid once and, after the next sync, neither in the row nor drawn as a removed child. */
    @Test
    public void aFixedStepBubbleIsPaidOnceAndNoLongerDrawn() throws Exception {
        HomeActivity home = walkTab("13900000242");
        LinearLayout bubbles = home.findViewById(R.id.stepBubbles);
        walk(home, 100, 0);
        // At 0 steps today no bubble is offered; at 1200 steps one is.
        assertEquals(0, bubbles.getChildCount());
        walk(home, 1300, 1200);
        assertEquals(1, bubbles.getChildCount());
        ((EnergyView) bubbles.getChildAt(0)).getDataBinding().getRoot().performClick();
        // Tapping the bubble opens a confirm dialog, found by its tag; payment happens only on its
        // confirm button.
        WalkChargeSupport.settle();
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("FixedStepConfirmFragment"))
                .requireView().findViewById(R.id.fixed_step_confirm).performClick();
        // Payment shows up as a server record whose source is fixedSteps.
        await(() -> account.records.stream().anyMatch(r -> "fixedSteps".equals(r.get("source"))));
        walk(home, 1400, 1300);
        assertEquals(0, bubbles.getChildCount());
        // mDisappearingChildren is ViewGroup's private list of removed children still drawn while
        // they animate out. It must be empty; a child count of zero alone is not enough.
        List<View> drawnRemoved = ReflectionHelpers.getField(bubbles, "mDisappearingChildren");
        assertTrue(drawnRemoved == null || drawnRemoved.isEmpty());
        // A single record after the later sync shows the bubble was not paid a second time.
        assertEquals(1, account.records.stream().filter(r -> "fixedSteps".equals(r.get("source"))).count());
    }

    @Test
    public void theChargeEntryOpensTheChargeScreen() throws Exception {
        HomeActivity home = walkTab("13900000243", "charge");
        RecyclerView entries = home.findViewById(R.id.entryList);
        // With charge as the only entry, the list's first row is that entry.
        entries.getChildAt(0).performClick();
        assertEquals(ChargeActivity.class.getName(), HomeTestSupport.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void aSportIsStartedThenItsCoinsCollectedOnce() throws Exception {
        oneSport();
        HomeActivity home = walkTab("13600000271");
        LinearLayout rows = sportsRows(home);
        assertEquals("拉伸 +25金币 0分钟 [开始]", row(rows));
        // The first tap starts the sport, and the row turns to its collect state once the server
        // answers. The second tap collects and shows the result fragment under the sports tag.
        rows.getChildAt(0).performClick();
        await(() -> row(rows).endsWith("[领取]"));
        rows.getChildAt(0).performClick();
        await(() -> row(rows).endsWith("[已领取]"));
        assertEquals("拉伸 +25金币 0分钟 [已领取]", row(rows));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("sports") instanceof CoinCollectionResultFragment);
        assertEquals(25, account.coins);
    }

    /** A rule of the page: a tourist's tap opens the login screen and starts nothing (on a bare host, as Home sends tourists away). */
    @Test
    public void aTouristIsSentToTheLoginScreen() throws Exception {
        oneSport();
        // The server is started, then a fresh install follows with no login, so the app runs as a
        // tourist.
        HomeTestSupport.server();
        HomeTestSupport.freshInstall();
        FragmentActivity host = HomeTestSupport.start(FragmentActivity.class, new Intent());
        // commitNow attaches the page at once, so its views exist for sportsRows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewSportFragment()).commitNow();
        LinearLayout rows = sportsRows(host);
        rows.getChildAt(0).performClick();
        assertEquals(LoginMainActivity.class.getName(), HomeTestSupport.nextStarted(host).getComponent().getClassName());
        // Idling afterwards gives any start request a chance to return; the row still reading [开始]
        // shows nothing was started.
        WalkChargeSupport.settle();
        assertEquals("拉伸 +25金币 0分钟 [开始]", row(rows));
    }

    /** Recreated (as on a rotation), the WALK page restored with Home keeps one walk and one sports page. */
    @Test
    public void aRecreatedHomeKeepsOneWalkPageWithItsTwoPages() throws Exception {
        walkSetUp("13900000244");
        // Built here instead of through walkTab, so the controller is kept for recreate and for
        // the teardown in finally.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        try {
            controller.recreate();
            WalkChargeSupport.settle();
            int pages = 0;
            for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
                if (page instanceof NewSportFragment) {
                    // Each walk page holds two child pages. A duplicate after restore would show
                    // as a second NewSportFragment or as extra children.
                    assertEquals(2, page.getChildFragmentManager().getFragments().size());
                    pages++;
                }
            }
            assertEquals(1, pages);
        } finally {
            // Runs even when an assertion fails, so the recreated activity is always destroyed.
            controller.pause().stop().destroy();
        }
    }
}
