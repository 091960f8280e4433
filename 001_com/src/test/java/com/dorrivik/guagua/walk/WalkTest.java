package com.dorrivik.guagua.walk;

import static com.dorrivik.guagua.walk.WalkChargeSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean;
import com.dorrivik.guagua.walk.api.WalkApi;
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.base.response.BaseResponse;

@RunWith(RobolectricTestRunner.class)
public class WalkTest {
    @Test
    public void fixedStepsCoinsArePaidOncePastTheirThreshold() throws Exception {
        WalkChargeSupport.newDevice(true);
        WalkChargeSupport.Result<BaseResponse<FixedCoinCollectionResultBean>> early =
                call(r -> WalkApi.getInstance().collectFixedStepsCoin(30, r));
        assertEquals(1001, early.error.code);
        WalkChargeSupport.Result<BaseResponse<TotalWalkingInfoBean>> synced = call(r -> WalkApi.getInstance().syncSteps(1200, r));
        assertEquals(1200, (int) synced.data.getData().getSteps());

        WalkChargeSupport.Result<BaseResponse<FixedCoinCollectionResultBean>> first =
                call(r -> WalkApi.getInstance().collectFixedStepsCoin(30, r));
        assertNull(first.error);
        assertEquals(30, first.data.getData().getTotalCoins());
        WalkChargeSupport.Result<BaseResponse<FixedCoinCollectionResultBean>> again =
                call(r -> WalkApi.getInstance().collectFixedStepsCoin(30, r));
        assertEquals(1002, again.error.code);
    }
}
