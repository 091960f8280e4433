/*
 * Wraps the sports endpoints of SportsService: each method builds the call and hands it, with the
 * caller's observer, to ApiBase.apiSubscribe, so replies arrive only through that observer.
 */
package com.dorrivik.guagua.sports.api;

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.guagua.sports.api.bean.SportsInfoBean;

import java.util.HashMap;

import app.network.base.ApiBase;
import app.network.base.response.BaseResponse;
import app.sports.api.SportsService;
import io.reactivex.Observer;

public class SportsApi extends ApiBase {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile SportsApi instance;
    private final SportsService service = getRetrofit().create(SportsService.class);

    public static SportsApi getInstance() {
        if (instance == null) {
            synchronized (SportsApi.class) {
                if (instance == null) {
                    instance = new SportsApi();
                }
            }
        }
        return instance;
    }

    public void getSportsInfo(Observer<BaseResponse<SportsInfoBean>> observer) {
        // The refresh request always sends an empty map.
        apiSubscribe(service.refreshSports(new HashMap<>()), observer);
    }

    public void collectCoin(long coinId, Observer<BaseResponse<CoinCollectionResultBean>> observer) {
        apiSubscribe(service.collectCoins(coinId), observer);
    }

    public void start(Long sportId, Observer<BaseResponse<SportsInfoBean>> observer) {
        // The boxed id is passed on unchanged.
        apiSubscribe(service.startSport(sportId), observer);
    }
}
