package com.dorrivik.guagua.activity;

import static com.dorrivik.guagua.walk.WalkChargeSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorrivik.guagua.activity.api.ActivityApi;
import com.dorrivik.guagua.activity.bean.ChargeCoinBean;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;
import com.dorrivik.guagua.walk.WalkChargeSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.network.base.response.BaseResponse;
import app.walk.presenter.WalkPresenter;

@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
    @Before
    public void setUp() throws Exception {
        WalkChargeSupport.newDevice(true);
    }

    @Test
    public void chargingTimeEarnsBonusAndOpensBubbles() throws Exception {
        long start = System.currentTimeMillis() - 6 * 60000;
        WalkPresenter presenter = new WalkPresenter();
        WalkChargeSupport.Last last = new WalkChargeSupport.Last();
        presenter.setListener(last);
        last.await(() -> presenter.syncCharge("1", String.valueOf(start), "50"));
        assertEquals(0, ((SyncChargeBean) last.data).getBonus());
        Thread.sleep(1000);
        last.await(() -> presenter.syncCharge("0", String.valueOf(start + 6 * 60000), "60"));
        assertEquals(720, ((SyncChargeBean) last.data).getBonus());
        WalkChargeSupport.Result<BaseResponse<List<ChargeCoinBean>>> bubbles = call(ActivityApi.getInstance()::getChargeBubble);
        assertEquals(0, bubbles.data.getData().get(1).getMillisUntilAvailable());
        assertEquals(4 * 60000, bubbles.data.getData().get(2).getMillisUntilAvailable());
    }

    @Test
    public void bubbleIsPaidOnce() throws Exception {
        WalkChargeSupport.Result<BaseResponse<CoinCollectionResultBean>> first = call(r -> ActivityApi.getInstance().collectChargeBubble("1", r));
        assertNull(first.error);
        assertEquals(10, (int) first.data.getData().getTotalCoins());
        Thread.sleep(1000);
        WalkChargeSupport.Result<BaseResponse<CoinCollectionResultBean>> again = call(r -> ActivityApi.getInstance().collectChargeBubble("1", r));
        assertEquals(1002, again.error.code);
    }

    @Test
    public void exchangeBelowMinBonusesIsRefused() throws Exception {
        WalkChargeSupport.Result<BaseResponse<CoinCollectionResultBean>> result = call(r -> ActivityApi.getInstance().getBonus("50", r));
        assertEquals(1001, result.error.code);
    }
}
