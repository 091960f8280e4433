/*
 * Declares two form-encoded Retrofit POSTs, each returning a possibly null
 * CoinCollectionResultBean inside BaseResponse.
 */
package app.net.coin

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean

import app.network.base.response.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CoinCollectApi {

    @FormUrlEncoded
    @POST("v1/gold/collectRateCoin")
    fun collectRateCoin(
        @Field("xxx") xxx: String = "xxx",
        @Field("coinId") coinId: Long?
    ): Observable<BaseResponse<CoinCollectionResultBean?>>

    @FormUrlEncoded
    @POST("v1/gold/collectMultipleCoin")
    fun collectMultipleCoin(
        @Field("coinId") coinId: Long
    ): Observable<BaseResponse<CoinCollectionResultBean?>>
}
