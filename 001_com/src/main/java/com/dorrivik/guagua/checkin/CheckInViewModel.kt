/*
 * Loads check-in data, reports a watched video and asks for a withdrawal over Retrofit, then hands
 * the data in each reply to the attached page through CheckInCallback. All three calls share
 * request, which subscribes through the ApiBase model set in init. Replies without data reach no
 * callback, and failures close the loading indicator and show the error as a toast.
 */
package com.dorrivik.guagua.checkin

import app.network.base.ApiBase
import app.network.base.observer.ApiObserver
import app.network.base.response.BaseResponse
import app.util.LoadingUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorrivik.guagua.checkin.bean.CheckInDataBean
import com.dorrivik.guagua.checkin.bean.WithdrawResultBean
import com.dorrivik.network_api.errorhandler.ExceptionHandle
import com.lanxi.base.viewmodel.MvvmBaseViewModel
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CheckInService {
    @FormUrlEncoded
    @POST("v1/checkIn/getInfo")
    fun getInfo(@Field("xxx") xxx: String = "xxx"): Observable<BaseResponse<CheckInDataBean?>>

    @FormUrlEncoded
    @POST("v1/checkIn/reportVideo")
    fun reportVideo(@Field("xxx") xxx: String = "xxx"): Observable<BaseResponse<CheckInDataBean?>>

    @FormUrlEncoded
    @POST("v1/checkIn/withdraw")
    fun withdraw(@Field("xxx") xxx: String = "xxx"): Observable<BaseResponse<WithdrawResultBean?>>
}

/**
 * Check-in days, the daily video count and the withdrawal on reward days, from the server; results go
 * to the attached page.
 */
class CheckInViewModel : MvvmBaseViewModel<CheckInViewModel.CheckInCallback, ApiBase>() {

    interface CheckInCallback {
        fun onCheckInDataLoaded(data: CheckInDataBean)

        fun onWithdrawSucceeded(data: WithdrawResultBean)
    }

    /**
     * One Retrofit service from the shared ApiBase.retrofit, made once per view model.
     */
    private val service = ApiBase.retrofit.create(CheckInService::class.java)

    init {
        model = ApiBase()
    }

    fun loadCheckInData() = request(service.getInfo()) { pageView?.onCheckInDataLoaded(it) }

    /** Reports the video just watched; the reply is the new check-in data. */
    fun refreshAfterReward() = request(service.reportVideo()) { pageView?.onCheckInDataLoaded(it) }

    fun withdraw() = request(service.withdraw()) { pageView?.onWithdrawSucceeded(it) }

    /**
     * onNext passes data on only when it is non-null, and pageView? skips the call when no page is
     * attached, so either case ends silently.
     */
    private fun <T> request(call: Observable<BaseResponse<T?>>, onData: (T) -> Unit) {
        model.apiSubscribe(call, object : ApiObserver<BaseResponse<T?>>(null) {
            override fun onNext(response: BaseResponse<T?>) {
                response.data?.let(onData)
            }

            override fun onFailure(e: ExceptionHandle.ResponseThrowable) {
                LoadingUtils.dismiss()
                ToastUtils.showShort(e.message)
            }
        })
    }
}
