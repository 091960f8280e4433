/*
 * Wraps the walking endpoints of WalkNetApi behind one shared instance: each method builds the
 * request observable and hands it, with the caller's observer, to apiSubscribe from ApiBase, so
 * results arrive only through that observer. syncSteps uploads the step count and its answer lists
 * today's bubbles. The collect methods then claim the new-bee, ladder or fixed-step coins.
 */
package com.dorrivik.guagua.walk.api;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean;
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean;
import com.dorrivik.guagua.walk.bean.CheckRedShowBean;

import app.coin.api.WalkNetApi;
import app.network.base.ApiBase;
import app.network.base.response.BaseResponse;
import io.reactivex.Observer;

/**
 * Steps and walking coins. The new-bee and ladder claims carry no id of their own: the server pays
 * the account's one new-bee coin and its next ladder stage that the steps have reached.
 */
public class WalkApi extends ApiBase {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built instance in the
     * double-checked getInstance.
     */
    private static volatile WalkApi instance;
    private final WalkNetApi service = getRetrofit().create(WalkNetApi.class);

    public static WalkApi getInstance() {
        if (instance == null) {
            synchronized (WalkApi.class) {
                // Checked again under the lock, so two threads racing past the first check still
                // build only one WalkApi.
                if (instance == null) {
                    instance = new WalkApi();
                }
            }
        }
        return instance;
    }

    public void checkRedPackageShow(Observer<BaseResponse<CheckRedShowBean>> observer) {
        apiSubscribe(service.checkNewBeeCoin(null), observer);
    }

    public void collectNewBeeCoin(Observer<BaseResponse<CoinCollectionResultBean>> observer) {
        apiSubscribe(service.collectNewBeeCoinById(0L), observer);
    }

    public void syncSteps(int steps, Observer<BaseResponse<TotalWalkingInfoBean>> observer) {
        // The client's current time in milliseconds goes up with the step count.
        apiSubscribe(service.uploadSteps(steps, System.currentTimeMillis()), observer);
    }

    public void collectLadderStepsCoin(Observer<BaseResponse<CoinCollectionResultBean>> observer) {
        apiSubscribe(service.collectLadderSteps(0L), observer);
    }

    public void collectFixedStepsCoin(int number, Observer<BaseResponse<FixedCoinCollectionResultBean>> observer) {
        apiSubscribe(service.collectFixedSteps(number), observer);
    }
}
