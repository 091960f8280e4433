/*
 * Lazily created singleton that forwards coin-bubble, bonus and charge-sync requests to the home
 * service built from the shared Retrofit instance. Each method takes the call object from that
 * service and hands it, with the caller's observer, to a base-class helper. Bubble collection goes
 * through limitedApiSub, tagged with its own method name, while the other three methods use
 * apiSubscribe.
 */
package com.dorrivik.guagua.activity.api;

import com.dorrivik.guagua.activity.bean.ChargeCoinBean;
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.home.bean.SyncChargeBean;

import app.common.core.api.home.HomeService;
import app.network.base.ApiBase;
import app.network.base.response.BaseResponse;

import io.reactivex.Observer;

import java.util.List;

public class ActivityApi  extends ApiBase {

    /**
     * Declared volatile so the double-checked creation in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ActivityApi instance;

    private HomeService homeService;

    private ActivityApi() {
        homeService = ApiBase.getRetrofit().create(HomeService.class);
    }

    public static ActivityApi getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (ActivityApi.class) {
                if (instance == null) {
                    instance = new ActivityApi();
                }
            }
        }
        return instance;
    }


    //领取金币气泡
    public void collectChargeBubble(String id, Observer<BaseResponse<CoinCollectionResultBean>> subscriber) {
        limitedApiSub(homeService.collectChargeBubble(id), subscriber, "collectChargeBubble");
    }

    //获取金币气泡
    public void getChargeBubble(Observer<BaseResponse<List<ChargeCoinBean>>> subscriber) {
        apiSubscribe(homeService.getChargeBubble(""), subscriber);
    }

    public void getBonus(String id, Observer<BaseResponse<CoinCollectionResultBean>> subscriber) {
        apiSubscribe(homeService.getBonus(id), subscriber);
    }

    public void getSyncCharge(String date, String id, String taskId, Observer<BaseResponse<SyncChargeBean>>subscriber) {
        apiSubscribe(homeService.getSyncCharge(date, id, taskId), subscriber);
    }

}
