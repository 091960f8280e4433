/*
 * Tests of the scratch-card (CARD) tab and GuaGuaActivity against the test server. The tab lists
 * three cards, and tapping one starts GuaGuaActivity with a "type" extra; the card draws on
 * opening and then credits its coins after being scratched and collected. Other tests cover a card
 * under cool-down, card and web entries that lead to login once logged out, failed draws and
 * collections, and a winners ticker that stops with Home. newInstall resets the server and sticky
 * events before each test and sets CARD as the only tab; close finishes every activity.
 */
package com.dorrivik.guagua.guagua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorrivik.guagua.home.HomeTestSupport.waitUntil;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.guagua.LoginMainActivity;
import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.customView.ScratchImageView;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.guagua.mine.SettingsActivity;
import com.dorrivik.guagua.utils.browser.BaseBrowserActivity;
import com.dorrivik.wtjs.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.util.config.DynamicTabConfig;
import app.wallet.core.event.BalanceEvent;
import server.Server;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class GuaGuaTest {
    private Server server;

    @Before
    public void newInstall() throws Exception {
        server = LoginMineSupport.setUp();
        // Sticky events are cleared so that the BalanceEvent asserted later can only come from
        // this test's collection.
        EventBus.getDefault().removeAllStickyEvents();
        DynamicTabConfig.setTabs(Arrays.asList("CARD"), "CARD");
    }

    @After
    public void close() {
        HomeTestSupport.finishAll();
        DynamicTabConfig.setTabs(null, "");
    }

    /** Home with the CARD tab, once it lists its cards. */
    private static FragmentActivity cardTab() throws Exception {
        HomeActivity home = HomeTestSupport.start(HomeActivity.class, new Intent());
        RecyclerView list = home.findViewById(R.id.list);
        // Both counts are needed: findViewHolderForAdapterPosition gives null for a row that is
        // not laid out, and card() would then fail.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3, 5000));
        return home;
    }

    private static View card(FragmentActivity tab, int position, int id) {
        RecyclerView list = tab.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A finger sweeping every row of the area. */
    private static void scratch(ScratchImageView area) {
        // Presses at the top-left corner, moves in 16 px steps along every row of the area, then
        // lifts at the far corner; all events share one timestamp.
        long t = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= area.getHeight(); y += 16) {
            for (int x = 0; x <= area.getWidth(); x += 16) {
                area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, area.getWidth(), area.getHeight(), 0));
    }

    private static GuaGuaActivity open(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the draw request starts
        // at once.
        GuaGuaActivity card = Robolectric.buildActivity(GuaGuaActivity.class, intent).setup().get();
        // The card counts as drawn once its token is non-empty; the wait's result is not checked
        // here.
        waitUntil(() -> !card.getMToken().isEmpty(), 5000);
        return card;
    }

    @Test
    public void aCardPlayedFromTheTabCreditsItsCoinsAndTheTabShowsThem() throws Exception {
        Store.Account account = LoginMineSupport.loginByPhone(server, "13900000101");
        FragmentActivity tab = cardTab();
        // The balance shows 0 before any card is played.
        assertEquals("0", ((TextView) tab.findViewById(R.id.tv_user_coin)).getText().toString());
        tab.findViewById(R.id.btn_web_entry).performClick();
        assertEquals(BaseBrowserActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        card(tab, 0, R.id.root_rv).performClick();
        Intent started = shadowOf(tab).getNextStartedActivity();
        // The first row's card opens with type "1".
        assertEquals("1", started.getStringExtra("type"));
        GuaGuaActivity card = open(started);
        // The draw starts the card's cool-down; the tab reloads its list (CardEvent) before the card is scratched.
        assertTrue(waitUntil(() -> card(tab, 0, R.id.lock).getVisibility() == View.VISIBLE, 5000));
        // The bonus shown must be 100 coins for each of the six cells showing the wincoins image,
        // for example two such cells give 200.
        int coins = Integer.parseInt(((TextView) card.findViewById(R.id.vw_scratch_bonus_amount)).getText().toString());
        int coinCells = 0;
        for (int id : new int[]{R.id.vw_scratch_game_cells_1_1, R.id.vw_scratch_game_cells_1_2, R.id.vw_scratch_game_cells_1_3,
                R.id.vw_scratch_game_cells_2_1, R.id.vw_scratch_game_cells_2_2, R.id.vw_scratch_game_cells_2_3}) {
            ImageView cell = card.findViewById(id);
            if (shadowOf(cell.getDrawable()).getCreatedFromResId() == R.mipmap.wincoins) coinCells++;
        }
        assertEquals(coinCells * 100, coins);

        // Scratches the whole area; the back button then shows a dialog whose play-now button
        // sends the collection.
        scratch(card.findViewById(R.id.vw_scratch_game_iv));
        card.findViewById(R.id.action_bar_left_image_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_welcome_scratcher_flow_play_now).performClick();
        // The result dialog fragment tagged "刮刮卡" appears once the server has credited the coins.
        assertTrue(waitUntil(() -> card.getSupportFragmentManager().findFragmentByTag("刮刮卡") != null, 5000));
        assertEquals(coins, account.coins);
        DialogFragment result = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("刮刮卡");
        assertTrue(((TextView) result.getDialog().findViewById(R.id.coin_result_total)).getText().toString().contains(String.valueOf(coins)));

        TextView shown = tab.findViewById(R.id.tv_user_coin);
        // The tab picks up the new balance without a reload, and the sticky BalanceEvent is left
        // on the bus.
        assertTrue(waitUntil(() -> shown.getText().toString().equals(String.valueOf(coins)), 5000));
        assertNotNull(EventBus.getDefault().getStickyEvent(BalanceEvent.class));
        assertTrue(waitUntil(() -> card(tab, 0, R.id.lock).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void aCardUnderCooldownIsRefused() throws Exception {
        LoginMineSupport.loginByPhone(server, "13900000102");
        // Drawing a type "2" card before the tab opens starts its cool-down, so the tab shows the
        // second row locked.
        open(new Intent().putExtra("type", "2"));
        FragmentActivity tab = cardTab();
        assertEquals(View.VISIBLE, card(tab, 1, R.id.lock).getVisibility());
        assertTrue(((TextView) card(tab, 1, R.id.stateText)).getText().toString().startsWith("请等待 "));
        card(tab, 1, R.id.lock).performClick();
        LoginMineSupport.await(() -> "刮刮卡冷却中，先去其他地方赚钱吧".equals(LoginMineSupport.toast()));
        // A locked card only shows a toast and starts no activity.
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void loggedOutTheCardsAndTheWebEntryOpenLogin() throws Exception {
        LoginMineSupport.loginByPhone(server, "13900000103");
        FragmentActivity tab = cardTab();
        // Logging out goes through the settings screen, and the test waits for that screen to
        // finish.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.log_out_view).performClick();
        LoginMineSupport.await(settings::isFinishing);
        // Once logged out, both the card row and the web entry lead to LoginMainActivity.
        card(tab, 0, R.id.root_rv).performClick();
        assertEquals(LoginMainActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.btn_web_entry).performClick();
        assertEquals(LoginMainActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    /** A card that cannot be drawn (its cool-down) says so and closes; a collection the server does not answer says so. */
    @Test
    public void aFailedDrawOrCollectionIsShown() throws Exception {
        LoginMineSupport.loginByPhone(server, "13900000104");
        open(new Intent().putExtra("type", "2"));
        // A second type "2" card opened during the cool-down shows a toast and finishes itself.
        GuaGuaActivity again = Robolectric.buildActivity(GuaGuaActivity.class, new Intent().putExtra("type", "2")).setup().get();
        LoginMineSupport.await(() -> "刮刮卡冷却中，请稍后再来".equals(LoginMineSupport.toast()));
        assertTrue(again.isFinishing());

        GuaGuaActivity card = open(new Intent().putExtra("type", "3"));
        // The block runs while the server gives no answer on v1/guagua/win, so the collection
        // shows "网络错误" and no result dialog is added.
        HomeTestSupport.withoutPaths(() -> {
            card.findViewById(R.id.action_bar_left_image_view).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dlg_welcome_scratcher_flow_play_now).performClick();
            LoginMineSupport.await(() -> "网络错误".equals(LoginMineSupport.toast()));
            return null;
        }, "v1/guagua/win");
        assertNull(card.getSupportFragmentManager().findFragmentByTag("刮刮卡"));
    }

    /** The winners ticker the tab repeats stops when Home closes. */
    @Test
    public void theWinnersTickerStopsWithTheTab() throws Exception {
        FragmentActivity tab = cardTab();
        // Reads the handler of the fragment shown in home_container by reflection; the ticker is
        // queued as message 0.
        Handler ticker = ReflectionHelpers.getField(tab.getSupportFragmentManager().findFragmentById(R.id.home_container), "handler");
        assertTrue(ticker.hasMessages(0));
        HomeTestSupport.finishAll();
        // Finishing Home removes the queued ticker message.
        assertFalse(ticker.hasMessages(0));
    }
}
