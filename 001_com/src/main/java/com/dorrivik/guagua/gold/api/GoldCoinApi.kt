/*
 * Wraps the CoinCollectApi coin-collection endpoints in one shared GoldCoinApi instance; each
 * method hands the endpoint's call and the caller's Observer to limitedApiSub along with a tag
 * naming the method.
 */
package com.dorrivik.guagua.gold.api

import app.network.base.ApiBase
import app.network.base.response.BaseResponse
import app.net.coin.CoinCollectApi
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import io.reactivex.Observer

/**
 * 收金币接口
 */
class GoldCoinApi : ApiBase() {

    companion object {
        /**
         * Created eagerly with the companion object, so getInstance always returns this same
         * object.
         */
        private val instance: GoldCoinApi = GoldCoinApi()

        fun getInstance(): GoldCoinApi {
            return instance
        }
    }

    private val goldCoinService = apiClient().create(CoinCollectApi::class.java)

    /**
     * 收集多倍金币
     */
    fun collectMultipleCoin(coinId: Long, observer: Observer<BaseResponse<CoinCollectionResultBean?>>) {
        limitedApiSub(
            goldCoinService.collectMultipleCoin(coinId),
            observer,
            "collectMultipleCoin"
        )
    }

    /**
     * Unlike collectMultipleCoin, coinId may be null here, and it is passed on to the endpoint as
     * it is.
     */
    fun collectRateCoin(coinId: Long?, observer: Observer<BaseResponse<CoinCollectionResultBean?>>) {
        limitedApiSub(
            goldCoinService.collectRateCoin(coinId = coinId),
            observer,
            "collectRateCoin"
        )
    }
}
