package com.dorrivik.guagua.walk;

import static com.dorrivik.guagua.walk.WalkChargeSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean;
import com.dorrivik.guagua.sports.api.bean.SportsInfoBean;
import com.dorrivik.guagua.walk.api.WalkApi;
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.coin.CoinPresenter;
import app.network.base.response.BaseResponse;
import app.sports.SportsPresenter;

@RunWith(RobolectricTestRunner.class)
public class WalkTest {
    private final WalkChargeSupport.Last last = new WalkChargeSupport.Last();

    @Before
    public void setUp() throws Exception {
        WalkChargeSupport.newDevice(true);
    }

    @Test
    public void stepsAreSyncedAndTheDaysMostKept() throws Exception {
        CoinPresenter presenter = new CoinPresenter();
        presenter.setListener(last);
        last.await(() -> presenter.syncSteps2(1500));
        assertEquals(1500, (int) ((TotalWalkingInfoBean) last.data).getSteps());
        last.await(() -> presenter.syncSteps2(0));
        assertEquals(1500, (int) ((TotalWalkingInfoBean) last.data).getSteps());
    }

    @Test
    public void fixedStepsCoinsArePaidOncePastTheirThreshold() throws Exception {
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
        File sports = File.createTempFile("sports", ".json");
        Files.writeString(sports.toPath(), "[{\"id\": 7, \"name\": \"拉伸\", \"number\": 25, \"minutes\": 0}]");
        System.setProperty("server.sports", sports.getPath());
        SportsPresenter presenter = new SportsPresenter();
        presenter.setListener(last);
        last.await(() -> presenter.collectCoin2(7));
        assertEquals("还没有开始这项运动", last.error);
        last.await(() -> presenter.startSports(7L));
        SportsInfoBean.Sport sport = ((SportsInfoBean) last.data).getSports().get(0);
        assertEquals(0L, (long) sport.getMillisUntilAvailable());
        last.await(() -> presenter.collectCoin2(7));
        assertEquals(25, (int) ((CoinCollectionResultBean) last.data).getTotalCoins());
        last.await(() -> presenter.collectCoin2(7));
        assertEquals("已经领取过了", last.error);
        System.clearProperty("server.sports");
    }
}
