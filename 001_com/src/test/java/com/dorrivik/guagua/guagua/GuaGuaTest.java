package com.dorrivik.guagua.guagua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrivik.guagua.customView.ScratchImageView;
import com.dorrivik.wtjs.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.AppConfig;
import app.network.config.NetworkConfig;
import app.wallet.core.event.BalanceEvent;
import server.Server;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class GuaGuaTest {
    private Store.Account account;

    @Before
    public void logIn() throws Exception {
        Server server = Server.local();
        Utils.init(RuntimeEnvironment.getApplication());
        NetworkConfig.init(new AppConfig());
        account = server.store.accountForDevice(new AppConfig().getDeviceToken());
        SPUtils.getInstance().put("login_token", account.token);
        SPUtils.getInstance().put("login_status", 0);
        SPUtils.getInstance().put("login_isTourist", false);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static GuaGuaActivity play(String type) throws InterruptedException {
        GuaGuaActivity card = Robolectric.buildActivity(GuaGuaActivity.class, new Intent().putExtra("type", type)).setup().get();
        await(() -> !card.getMToken().isEmpty());
        return card;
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

    @Test
    public void aCardPlayedAndBothAreasRevealedCreditsItsCoinsOnce() throws Exception {
        GuaGuaActivity card = play("1");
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
        await(() -> card.getSupportFragmentManager().findFragmentByTag("刮刮卡") != null);

        assertEquals(coins, account.coins);
        DialogFragment result = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("刮刮卡");
        assertTrue(((TextView) result.getDialog().findViewById(R.id.coin_result_total)).getText().toString().contains(String.valueOf(coins)));
        BalanceEvent balance = EventBus.getDefault().getStickyEvent(BalanceEvent.class);
        assertNotNull(balance);
        assertEquals(coins, (int) balance.coins());

        card.collectCoins();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(coins, account.coins);
    }

    @Test
    public void aCardUnderCooldownIsRefused() throws Exception {
        play("2");
        GuaGuaActivity again = Robolectric.buildActivity(GuaGuaActivity.class, new Intent().putExtra("type", "2")).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.getMToken().isEmpty());
        assertEquals("", ((TextView) again.findViewById(R.id.fr_new_scratch_amount)).getText().toString());
    }
}
