/*
 * Requests sports info, starts a sport and collects coins through SportsApi. The non-null data of
 * each response goes to loadSuccess, and each failure message goes to loadFail. All three requests
 * share these two channels, so a listener gets both SportsInfoBean and CoinCollectionResultBean
 * results through loadSuccess and must tell them apart by type.
 */
package app.sports

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.sports.api.SportsApi
import com.dorrivik.guagua.sports.api.bean.SportsInfoBean
import com.dorrivik.network_api.errorhandler.ExceptionHandle

import app.base.presenter.BasePresenter

import app.network.base.response.BaseResponse
import app.network.base.observer.ApiObserver

class SportsPresenter : BasePresenter<Any>() {
    /**
     * This is the path string the base presenter asks for; the requests below go through
     * SportsApi, not through this value.
     */
    override fun getRequestPath(): String {
        return "v1/sports/refresh"
    }

    override fun load() {
        // The observer is built with this presenter; a response whose data is null is dropped, so
        // neither success nor failure is reported for it.
        SportsApi.getInstance().getSportsInfo(object : ApiObserver<BaseResponse<SportsInfoBean>>(this) {
            override fun onNext(sportsInfoBean: BaseResponse<SportsInfoBean>) {
                val bean = sportsInfoBean.data
                if (bean != null) {
                    postResult(bean)
                }
            }

            override fun onFailure(throwable: ExceptionHandle.ResponseThrowable) {
                postError(throwable.message)
            }
        })
    }

    fun collectCoin(coinId: Long) {
        SportsApi.getInstance()
            .collectCoin(coinId, object : ApiObserver<BaseResponse<CoinCollectionResultBean>>(this) {
                override fun onNext(response: BaseResponse<CoinCollectionResultBean>) {
                    val result = response.data
                    if (result == null) {
                        return
                    }
                    postResult(result)
                }

                override fun onFailure(throwable: ExceptionHandle.ResponseThrowable) {
                    postError(throwable.message)
                }
            })
    }

    fun startSports(sportId: Long?) {
        // sportId may be null and is passed unchanged to SportsApi.start; the reply is a
        // SportsInfoBean, as with load.
        SportsApi.getInstance().start(sportId, object : ApiObserver<BaseResponse<SportsInfoBean>>(this) {
            override fun onNext(response: BaseResponse<SportsInfoBean>) {
                val sportsBean = response.data
                if (sportsBean == null) {
                    return
                }
                postResult(sportsBean)
            }

            override fun onFailure(throwable: ExceptionHandle.ResponseThrowable) {
                postError(throwable.message)
            }
        })
    }

    /**
     * This overrides the base error path, so failures from all three requests end in loadFail with
     * the throwable's message, which may be null.
     */
    override fun postError(message: String?) {
        loadFail(message)
    }

    /**
     * It takes Any because one channel carries both bean types.
     */
    private fun postResult(result: Any) {
        loadSuccess(result)
    }
}
