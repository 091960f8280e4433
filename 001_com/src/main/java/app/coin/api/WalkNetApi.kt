/*
 * Declares Retrofit endpoints for walking, coin and water features: an update check, NewBee coin
 * check and collection, fixed-step, fixed-time and ladder-step coin collection, drink info and
 * step upload. Retrofit builds the implementation and resolves each relative path against the base
 * URL of the instance that creates it. Every method is a form-encoded POST returning an RxJava
 * Observable of BaseResponse around a bean, so nothing is sent until the Observable is subscribed.
 */
package app.coin.api

import app.network.base.response.BaseResponse

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean
import com.dorrivik.guagua.mine.api.bean.UpdateBean
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.guagua.walk.bean.CheckRedShowBean
import com.dorrivik.guagua.walk.bean.DrinkBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WalkNetApi {

    @FormUrlEncoded
    @POST("v1/system/checkUpdate")
    fun checkUpdate(@Field("current") current: String): Observable<BaseResponse<UpdateBean>>

    @FormUrlEncoded
    @POST("v1/account/checkNewBeeCoin")
    fun checkNewBeeCoin(@Field("abc") abc: String?): Observable<BaseResponse<CheckRedShowBean>>

    /**
     * Unlike the coinId endpoints, this one sends an Int number and returns
     * FixedCoinCollectionResultBean.
     */
    @FormUrlEncoded
    @POST("v1/walking/collectCoins/fixedSteps")
    fun collectFixedSteps(@Field("number") number: Int): Observable<BaseResponse<FixedCoinCollectionResultBean>>

    @FormUrlEncoded
    @POST("v1/water/getAllInfo")
    fun getDrinkInfo(@Field("abc") abc: String?): Observable<BaseResponse<List<DrinkBean>>>

    /**
     * The three coinId endpoints share a Long field and a CoinCollectionResultBean result and
     * differ only in path.
     */
    @FormUrlEncoded
    @POST("v1/account/collectNewBeeCoin")
    fun collectNewBeeCoinById(@Field("coinId") coinId: Long): Observable<BaseResponse<CoinCollectionResultBean>>

    /**
     * The steps go out together with time.
     */
    @FormUrlEncoded
    @POST("v1/walking/steps/sync")
    fun uploadSteps(@Field("steps") steps: Int, @Field("time") time: Long): Observable<BaseResponse<TotalWalkingInfoBean>>

    @FormUrlEncoded
    @POST("v1/walking/collectCoins/fixedTime")
    fun collectFixedTime(@Field("coinId") coinId: Long): Observable<BaseResponse<CoinCollectionResultBean>>

    @FormUrlEncoded
    @POST("v1/walking/collectCoins/ladderSteps")
    fun collectLadderSteps(@Field("coinId") coinId: Long): Observable<BaseResponse<CoinCollectionResultBean>>

}
