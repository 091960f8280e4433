package com.dorrivik.guagua.walk;

import static com.dorrivik.guagua.walk.WalkChargeSupport.await;
import static com.dorrivik.guagua.walk.WalkChargeSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorrivik.guagua.LoginMainActivity;
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment;
import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean;
import com.dorrivik.guagua.walk.api.WalkApi;
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean;
import com.dorrivik.wtjs.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.network.base.response.BaseResponse;
import app.network.config.NetworkConfig;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class WalkTest {
    private FragmentActivity activity;
    private NewSportFragment fragment;

    /** The WALK tab's fragment, as the home screen shows it. */
    private void openWalkTab() throws InterruptedException {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new NewSportFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WalkChargeSupport.settle();
    }

    /** Opens the sports tab, where each sport is one row. */
    private LinearLayout sportsRows() throws Exception {
        File sports = File.createTempFile("sports", ".json");
        Files.writeString(sports.toPath(), "[{\"id\": 7, \"name\": \"拉伸\", \"number\": 25, \"minutes\": 0}]");
        System.setProperty("server.sports", sports.getPath());
        openWalkTab();
        activity.findViewById(R.id.tabSport).performClick();
        LinearLayout rows = activity.findViewById(R.id.sportsList);
        await(() -> rows.getChildCount() == 1);
        return rows;
    }

    private static String row(LinearLayout rows) {
        return ((TextView) rows.getChildAt(0)).getText().toString();
    }

    @After
    public void tearDown() {
        System.clearProperty("server.sports");
    }

    @Test
    public void stepsAreSyncedAndShown() throws Exception {
        WalkChargeSupport.newDevice(true);
        openWalkTab();
        TextView steps = activity.findViewById(R.id.tvSteps);
        assertEquals("今日步数：0", steps.getText().toString());
        fragment.getWalkFragment().getPresenter().syncSteps2(3200);
        await(() -> steps.getText().toString().equals("今日步数：3200"));
        assertEquals("今日步数：3200", steps.getText().toString());
        fragment.getWalkFragment().getPresenter().syncSteps2(100);
        WalkChargeSupport.settle();
        assertEquals("今日步数：3200", steps.getText().toString());
    }

    @Test
    public void fixedStepsCoinsArePaidOncePastTheirThreshold() throws Exception {
        WalkChargeSupport.newDevice(true);
        WalkChargeSupport.Result<BaseResponse<FixedCoinCollectionResultBean>> early =
                call(r -> WalkApi.getInstance().collectFixedStepsCoin(30, r));
        assertEquals(1001, early.error.code);
        WalkChargeSupport.<BaseResponse<TotalWalkingInfoBean>>call(r -> WalkApi.getInstance().syncSteps(1200, r));
        WalkChargeSupport.Result<BaseResponse<FixedCoinCollectionResultBean>> first =
                call(r -> WalkApi.getInstance().collectFixedStepsCoin(30, r));
        assertNull(first.error);
        assertEquals(30, first.data.getData().getTotalCoins());
        WalkChargeSupport.Result<BaseResponse<FixedCoinCollectionResultBean>> again =
                call(r -> WalkApi.getInstance().collectFixedStepsCoin(30, r));
        assertEquals(1002, again.error.code);
    }

    @Test
    public void aSportIsStartedThenItsCoinsCollectedOnce() throws Exception {
        WalkChargeSupport.newDevice(true);
        LinearLayout rows = sportsRows();
        assertEquals("拉伸 +25金币 0分钟 [开始]", row(rows));
        rows.getChildAt(0).performClick();
        await(() -> row(rows).endsWith("[领取]"));
        rows.getChildAt(0).performClick();
        await(() -> row(rows).endsWith("[已领取]"));
        assertEquals("拉伸 +25金币 0分钟 [已领取]", row(rows));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("sports") instanceof CoinCollectionResultFragment);
        assertEquals(25, Server.local().store.accountForDevice(NetworkConfig.getAppConfig().getDeviceToken()).coins);
    }

    @Test
    public void aTouristIsSentToTheLoginScreen() throws Exception {
        WalkChargeSupport.newDevice(false);
        LinearLayout rows = sportsRows();
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), started.getComponent().getClassName());
        WalkChargeSupport.settle();
        assertEquals("拉伸 +25金币 0分钟 [开始]", row(rows));
    }
}
