/*
 * Declares three form-encoded Retrofit POSTs for sports: refreshing info from an arbitrary field
 * map, collecting a coin by its id, and starting a sport by an optional id. Each returns an RxJava
 * Observable of the base response, and both the response and its bean are declared nullable.
 */
package app.sports.api

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.sports.api.bean.SportsInfoBean

import io.reactivex.Observable

import app.network.base.response.BaseResponse

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SportsService {
    @POST("v1/sports/refresh")
    @FormUrlEncoded
    fun refreshSports(@FieldMap params: Map<String?, String?>?): Observable<BaseResponse<SportsInfoBean?>?>

    @POST("v1/sports/collectCoins")
    @FormUrlEncoded
    fun collectCoins(@Field("coinId") coinId: Long): Observable<BaseResponse<CoinCollectionResultBean?>?>

    @POST("v1/sports/start")
    @FormUrlEncoded
    fun startSport(@Field("sportId") sportId: Long?): Observable<BaseResponse<SportsInfoBean?>?>
}
