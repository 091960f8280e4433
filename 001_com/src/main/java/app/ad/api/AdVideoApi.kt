/*
 * Declares a Retrofit endpoint that reports a video ad event as a form-encoded POST of position,
 * type and code, and returns an RxJava Observable of the base response.
 */
package app.ad.api

import io.reactivex.Observable

import app.network.base.response.BaseResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdVideoApi {

    @POST("v1/stat/ad/video")
    @FormUrlEncoded
    fun reportVideoAd(
        @Field("pos") pos: String?,
        @Field("type") type: Int?,
        @Field("code") code: String
    ): Observable<BaseResponse<Any>>
}
