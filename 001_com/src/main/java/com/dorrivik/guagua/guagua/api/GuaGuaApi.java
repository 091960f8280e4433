/*
 * Lazily created singleton that turns each scratch-card call of GuaGuaService into an observable
 * and subscribes the caller's observer to it through ApiBase.apiSubscribe. The card list, drawn
 * card data, collection result and winners list each have one method, and each reply reaches the
 * caller only through its observer.
 */
package com.dorrivik.guagua.guagua.api;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.guagua.bean.CardListBean;
import com.dorrivik.guagua.guagua.bean.GuaDataBean;
import com.dorrivik.guagua.guagua.bean.Winner;

import java.util.List;

import app.net.guagua.GuaGuaService;
import app.network.base.ApiBase;
import app.network.base.response.BaseResponse;
import io.reactivex.Observer;

/**
 * Scratch-card calls on the app server.
 */
public class GuaGuaApi extends ApiBase {
    /**
     * volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile GuaGuaApi instance;
    /**
     * Built once per instance from ApiBase's Retrofit; every call below goes through it.
     */
    private final GuaGuaService service = getRetrofit().create(GuaGuaService.class);

    public static GuaGuaApi getInstance() {
        if (instance == null) {
            synchronized (GuaGuaApi.class) {
                if (instance == null) {
                    instance = new GuaGuaApi();
                }
            }
        }
        return instance;
    }

    public void getGuaData(String type, Observer<BaseResponse<GuaDataBean>> observer) {
        apiSubscribe(service.fetchGuaData(type), observer);
    }

    public void getCardList(Observer<BaseResponse<CardListBean>> observer) {
        apiSubscribe(service.fetchCardList("abc"), observer);
    }

    public void getGoldData(String token, Observer<BaseResponse<CoinCollectionResultBean>> observer) {
        apiSubscribe(service.fetchWinResult(token), observer);
    }

    public void getWinners(Observer<BaseResponse<List<Winner>>> observer) {
        apiSubscribe(service.fetchWinners(""), observer);
    }
}
