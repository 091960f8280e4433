/*
 * Declares one form-encoded Retrofit POST, resolved against the client's base URL. It sends
 * pageNum and pageSize as form fields and returns a possibly null ImmediatelyWithdrawLog inside
 * BaseResponse.
 */
package app.net.api

import com.dorrivik.guagua.game.bean.ImmediatelyWithdrawLog

import app.network.base.response.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WithdrawRecordApi {
    @FormUrlEncoded
    @POST("v1/gold/imWithdrawRecords")
    fun fetchImWithdrawRecords(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<BaseResponse<ImmediatelyWithdrawLog?>>
}
