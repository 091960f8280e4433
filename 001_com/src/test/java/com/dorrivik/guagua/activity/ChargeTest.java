package com.dorrivik.guagua.activity;

import static com.dorrivik.guagua.walk.WalkChargeSupport.await;
import static com.dorrivik.guagua.walk.WalkChargeSupport.call;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chargelib.core.utils.ChargeEvent;
import com.dorrivik.guagua.AppApplication;
import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.activity.api.ActivityApi;
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;
import com.dorrivik.guagua.walk.WalkChargeSupport;
import com.dorrivik.wtjs.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.network.base.response.BaseResponse;
import app.network.config.NetworkConfig;
import app.walk.presenter.WalkPresenter;
import server.Server;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
    private final WalkChargeSupport.Last last = new WalkChargeSupport.Last();
    private final WalkPresenter presenter = new WalkPresenter();
    private ActivityController<ChargeActivity> controller;

    @Before
    public void setUp() throws Exception {
        WalkChargeSupport.newDevice(true);
        presenter.setListener(last);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private ChargeActivity open() {
        controller = Robolectric.buildActivity(ChargeActivity.class).setup();
        return controller.get();
    }

    private static Store.Account account() throws Exception {
        return Server.local().store.accountForDevice(NetworkConfig.getAppConfig().getDeviceToken());
    }

    @Test
    public void chargingTimeIsReportedAndShown() throws Exception {
        SPUtils.getInstance("total_charge_time").put("charge", 3725000L);
        ChargeActivity activity = open();
        TextView time = activity.findViewById(R.id.tvTotalChargeTime);
        assertEquals("01:02:05", time.getText().toString());

        long start = System.currentTimeMillis() - 6 * 60000;
        last.await(() -> presenter.syncCharge("1", String.valueOf(start), "50"));
        Thread.sleep(1000);
        last.await(() -> presenter.syncCharge("1", String.valueOf(start + 6 * 60000), "60"));
        SyncChargeBean bean = (SyncChargeBean) last.data;
        assertEquals(720, bean.getBonus());
        EventBus.getDefault().post(new ChargeEvent(ChargeEvent.TYPE_CHARGE_TIME, 3726000L));
        EventBus.getDefault().post(new ChargeEvent(ChargeEvent.TYPE_SYNC, bean));
        assertEquals("01:02:06", time.getText().toString());
        assertEquals("720", ((TextView) activity.findViewById(R.id.tvBonus)).getText().toString());
    }

    @Test
    public void aCollectedBubbleAddsItsCoinsOnce() throws Exception {
        ChargeActivity activity = open();
        TextView bubble = activity.findViewById(R.id.coinView1);
        await(() -> bubble.getVisibility() == View.VISIBLE);
        assertEquals("+10", bubble.getText().toString());
        bubble.performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("充电") instanceof CoinCollectionResultFragment);
        assertEquals(10, account().coins);
        Thread.sleep(1000);
        WalkChargeSupport.Result<BaseResponse<CoinCollectionResultBean>> again =
                call(r -> ActivityApi.getInstance().collectChargeBubble("1", r));
        assertEquals(1002, again.error.code);
        assertEquals(10, account().coins);
    }

    @Test
    public void exchangeBelowMinBonusesIsRefused() throws Exception {
        WalkChargeSupport.Result<BaseResponse<SyncChargeBean>> state =
                call(r -> ActivityApi.getInstance().getSyncCharge("1", String.valueOf(System.currentTimeMillis()), "80", r));
        AppApplication.getInstance().setmSyncChargeBean(state.data.getData());
        ChargeActivity activity = open();
        activity.findViewById(R.id.tvExchange).performClick();
        WalkChargeSupport.settle();
        assertEquals("需要满100积分才可以兑换哦~", LoginMineSupport.toast());
        assertEquals(0, account().coins);
    }
}
