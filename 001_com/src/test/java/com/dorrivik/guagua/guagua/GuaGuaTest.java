package com.dorrivik.guagua.guagua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorrivik.guagua.LoginMainActivity;
import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar.TAB;
import com.dorrivik.guagua.customView.ScratchImageView;
import com.dorrivik.guagua.utils.browser.BaseBrowserActivity;
import com.dorrivik.wtjs.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.AppConfig;
import app.wallet.core.event.BalanceEvent;
import server.Server;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class GuaGuaTest {
    private Store.Account account;

    @Before
    public void newInstall() throws Exception {
        Server server = Server.local();
        SPUtils.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
        account = server.store.accountForDevice(new AppConfig().getDeviceToken());
    }

    private static void logIn(Store.Account account) {
        SPUtils.getInstance().put("login_token", account.token);
        SPUtils.getInstance().put("login_status", account.status);
        SPUtils.getInstance().put("login_isTourist", false);
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return done.getAsBoolean();
    }

    /** The CARD tab's fragment, as Home shows it. */
    private static FragmentActivity cardTab() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = (Fragment) TAB.CARD.getFragmentClass().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = host.findViewById(R.id.list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3));
        return host;
    }

    private static View card(FragmentActivity tab, int position, int id) {
        RecyclerView list = tab.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A finger sweeping every row of the area. */
    private static void scratch(ScratchImageView area) {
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
        GuaGuaActivity card = Robolectric.buildActivity(GuaGuaActivity.class, intent).setup().get();
        await(() -> !card.getMToken().isEmpty());
        return card;
    }

    @Test
    public void aCardPlayedFromTheTabCreditsItsCoinsOnceAndTheTabShowsThem() throws Exception {
        logIn(account);
        FragmentActivity tab = cardTab();
        assertEquals("0", ((TextView) tab.findViewById(R.id.tv_user_coin)).getText().toString());
        tab.findViewById(R.id.btn_web_entry).performClick();
        assertEquals(BaseBrowserActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        card(tab, 0, R.id.root_rv).performClick();
        Intent started = shadowOf(tab).getNextStartedActivity();
        assertEquals("1", started.getStringExtra("type"));
        GuaGuaActivity card = open(started);
        // The draw starts the card's cool-down; the tab reloads its list (CardEvent) before the card is scratched.
        assertTrue(await(() -> card(tab, 0, R.id.lock).getVisibility() == View.VISIBLE));
        int coins = Integer.parseInt(((TextView) card.findViewById(R.id.vw_scratch_bonus_amount)).getText().toString());
        int coinCells = 0;
        for (int id : new int[]{R.id.vw_scratch_game_cells_1_1, R.id.vw_scratch_game_cells_1_2, R.id.vw_scratch_game_cells_1_3,
                R.id.vw_scratch_game_cells_2_1, R.id.vw_scratch_game_cells_2_2, R.id.vw_scratch_game_cells_2_3}) {
            ImageView cell = card.findViewById(id);
            if (shadowOf(cell.getDrawable()).getCreatedFromResId() == R.mipmap.wincoins) coinCells++;
        }
        assertEquals(coinCells * 100, coins);

        scratch(card.findViewById(R.id.vw_scratch_game_iv));
        card.findViewById(R.id.action_bar_left_image_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_welcome_scratcher_flow_play_now).performClick();
        assertTrue(await(() -> card.getSupportFragmentManager().findFragmentByTag("刮刮卡") != null));
        assertEquals(coins, account.coins);
        DialogFragment result = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("刮刮卡");
        assertTrue(((TextView) result.getDialog().findViewById(R.id.coin_result_total)).getText().toString().contains(String.valueOf(coins)));

        card.collectCoins();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(coins, account.coins);

        TextView shown = tab.findViewById(R.id.tv_user_coin);
        assertTrue(await(() -> shown.getText().toString().equals(String.valueOf(coins))));
        assertNotNull(EventBus.getDefault().getStickyEvent(BalanceEvent.class));
        assertTrue(await(() -> card(tab, 0, R.id.lock).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aCardUnderCooldownIsRefused() throws Exception {
        logIn(account);
        open(new Intent().putExtra("type", "2"));
        FragmentActivity tab = cardTab();
        assertEquals(View.VISIBLE, card(tab, 1, R.id.lock).getVisibility());
        assertTrue(((TextView) card(tab, 1, R.id.stateText)).getText().toString().startsWith("请等待 "));
        card(tab, 1, R.id.lock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("刮刮卡冷却中，先去其他地方赚钱吧", toast.getText().toString());
        assertNull(shadowOf(tab).getNextStartedActivity());

        GuaGuaActivity again = Robolectric.buildActivity(GuaGuaActivity.class, new Intent().putExtra("type", "2")).setup().get();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.getMToken().isEmpty());
    }

    @Test
    public void notLoggedInTheCardsAndTheWebEntryOpenLogin() throws Exception {
        SPUtils.getInstance().put("login_token", account.token);
        FragmentActivity tab = cardTab();
        card(tab, 0, R.id.root_rv).performClick();
        assertEquals(LoginMainActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.btn_web_entry).performClick();
        assertEquals(LoginMainActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }
}
