/*
 * Declares four form-encoded Retrofit POSTs under v1/guagua, resolved against the client's base
 * URL. Each sends a single form field and wraps its reply in BaseResponse.
 */
package app.net.guagua

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.guagua.bean.CardListBean
import com.dorrivik.guagua.guagua.bean.GuaDataBean
import com.dorrivik.guagua.guagua.bean.Winner

import app.network.base.response.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GuaGuaService {

    @POST("v1/guagua/instance")
    @FormUrlEncoded
    fun fetchGuaData(@Field("type") type: String): Observable<BaseResponse<GuaDataBean>>

    @POST("v1/guagua/cards")
    @FormUrlEncoded
    fun fetchCardList(@Field("abc") abc: String): Observable<BaseResponse<CardListBean>>

    @POST("v1/guagua/winners")
    @FormUrlEncoded
    fun fetchWinners(@Field("cardToken") cardToken: String): Observable<BaseResponse<MutableList<Winner>>>

    /**
     * A null cardToken is left out of the form, so the request is sent without that field.
     */
    @POST("v1/guagua/win")
    @FormUrlEncoded
    fun fetchWinResult(@Field("cardToken") cardToken: String?): Observable<BaseResponse<CoinCollectionResultBean>>
}
