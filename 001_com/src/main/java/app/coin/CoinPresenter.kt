/*
 * Wraps several backend calls (coin collection, achievement status, login init and step sync) for
 * a presenter. Each method hands an anonymous ApiObserver, built with this presenter, to a
 * singleton API object. The observer routes the response either to the presenter's showSuccess and
 * showError or to a callback the caller supplies. A response whose data is null is dropped without
 * any signal. The class keeps no fields of its own, so each call stands alone and the methods need
 * no order.
 */
package app.coin

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.home.api.HomeApi
import com.dorrivik.guagua.home.bean.StatusBean
import com.dorrivik.guagua.login.api.LoginApi
import com.dorrivik.guagua.login.api.bean.LoginDataBean
import com.dorrivik.guagua.walk.api.WalkApi
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.network_api.errorhandler.ExceptionHandle

import app.network.base.observer.ApiObserver
import app.network.base.response.BaseResponse

import app.base.presenter.BasePresenter

class CoinPresenter : BasePresenter<Any>() {
    /**
     * Nothing is released or cancelled here; the only link to running requests is the presenter
     * reference each ApiObserver receives.
     */
    override fun onDestroy() {}

    fun collectNewBeeCoin() {
        WalkApi.getInstance().collectNewBeeCoin(
            object : ApiObserver<BaseResponse<CoinCollectionResultBean?>>(this@CoinPresenter) {
                override fun onError(throwable: ExceptionHandle.ResponseThrowable) {
                    this@CoinPresenter.showError(throwable.message)
                }

                override fun onNext(t: BaseResponse<CoinCollectionResultBean?>) {
                    // Of the methods here, only this one sets vmSource, to 3, before delivery. A
                    // null body fails both checks, so neither the tag nor showSuccess runs.
                    if (t.data != null) {
                        t.data!!.vmSource = 3
                    }
                    if (t.data != null) {
                        this@CoinPresenter.showSuccess(t.data)
                    }
                }
            }
        )
    }

    /**
     * Same endpoint as collectNewBeeCoin, but the result goes to callback without vmSource being
     * set; callback is skipped on null data, while errors still reach showError.
     */
    fun collectRedVideoCoin(callback: CoinCollectCallback) {
        WalkApi.getInstance().collectNewBeeCoin(
            object : ApiObserver<BaseResponse<CoinCollectionResultBean?>>(this@CoinPresenter) {
                override fun onError(throwable: ExceptionHandle.ResponseThrowable) {
                    this@CoinPresenter.showError(throwable.message)
                }

                override fun onNext(t: BaseResponse<CoinCollectionResultBean?>) {
                    if (t.data != null) {
                        callback.onCoinCollected(t.data!!)
                    }
                }
            }
        )
    }

    /**
     * The callback carries no data. On error nothing is called, so a caller waiting for
     * onStatusReady hears nothing when the request fails.
     */
    fun queryAchievementStatus(callback: StatusCallback) {
        HomeApi.getInstance().getAchievementSatus(
            object : ApiObserver<BaseResponse<StatusBean>>(this@CoinPresenter) {
                override fun onError(throwable: ExceptionHandle.ResponseThrowable) {
                }

                override fun onNext(t: BaseResponse<StatusBean>) {
                    // This fires for every successful response, even when data is null; the
                    // StatusBean itself is not passed on.
                    callback.onStatusReady()
                }
            })
    }

    fun initLogin() {
        LoginApi.getInstance().init(
            object : ApiObserver<BaseResponse<LoginDataBean?>>(this@CoinPresenter) {
                override fun onError(throwable: ExceptionHandle.ResponseThrowable) {
                    this@CoinPresenter.showError(throwable.message)
                }

                // Login data reaches showSuccess only when non-null; errors go to showError as in
                // the other methods.
                override fun onNext(t: BaseResponse<LoginDataBean?>) {
                    if (t.data != null) {
                        this@CoinPresenter.showSuccess(t.data)
                    }
                }
            }
        )
    }

    /**
     * The step count is passed to WalkApi unchanged; the TotalWalkingInfoBean result goes to
     * showSuccess only when non-null.
     */
    fun syncSteps(steps: Int) {
        WalkApi.getInstance().syncSteps(
            steps,
            object : ApiObserver<BaseResponse<TotalWalkingInfoBean?>>(this@CoinPresenter) {
                override fun onError(throwable: ExceptionHandle.ResponseThrowable) {
                    this@CoinPresenter.showError(throwable.message)
                }

                override fun onNext(t: BaseResponse<TotalWalkingInfoBean?>) {
                    if (t.data != null) {
                        this@CoinPresenter.showSuccess(t.data)
                    }
                }
            }
        )
    }

    /**
     * Unlike collectNewBeeCoin, no vmSource is set before showSuccess.
     */
    fun collectLadderCoin() {
        WalkApi.getInstance().collectLadderStepsCoin(
            object : ApiObserver<BaseResponse<CoinCollectionResultBean?>>(this@CoinPresenter) {
                override fun onError(throwable: ExceptionHandle.ResponseThrowable) {
                    this@CoinPresenter.showError(throwable.message)
                }

                override fun onNext(t: BaseResponse<CoinCollectionResultBean?>) {
                    if (t.data != null) {
                        this@CoinPresenter.showSuccess(t.data)
                    }
                }
            }
        )
    }

    /**
     * Used only by collectRedVideoCoin, and only with non-null data.
     */
    interface CoinCollectCallback {
        fun onCoinCollected(result: CoinCollectionResultBean)
    }

    /**
     * Used only by queryAchievementStatus, and only after a successful response.
     */
    interface StatusCallback {
        fun onStatusReady()
    }
}
