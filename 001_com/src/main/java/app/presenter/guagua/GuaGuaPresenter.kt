/*
 * Starts requests through GuaGuaApi.getInstance() and forwards their outcome to listeners supplied
 * by the caller. Each call passes an ApiObserver built with this presenter. For guagua data, the
 * card list and gold data, the whole BaseResponse goes to ResultListener.onResult and a failure's
 * message goes to onError. loadWinners differs: it passes on only non-null data and reports
 * failures through the presenter's own showError.
 */
package app.presenter.guagua

import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.guagua.api.GuaGuaApi
import com.dorrivik.guagua.guagua.bean.CardListBean
import com.dorrivik.guagua.guagua.bean.GuaDataBean
import com.dorrivik.guagua.guagua.bean.Winner
import com.dorrivik.guagua.guagua.viewmodel.GuaGuaViewModel
import com.dorrivik.network_api.errorhandler.ExceptionHandle.ResponseThrowable

import app.network.base.response.BaseResponse
import app.network.base.observer.ApiObserver

import app.base.presenter.BasePresenter

class GuaGuaPresenter() : BasePresenter<Any>() {

    /**
     * There is nothing to release here, because the presenter keeps no state of its own.
     */
    override fun release() {
    }

    fun loadGuaData(type: String, onLoadDataListener: app.net.guagua.ResultListener) {
        GuaGuaApi.getInstance().getGuaData(
            type,
            object : ApiObserver<BaseResponse<GuaDataBean>>(this) {
                override fun onNext(guaDataBean: BaseResponse<GuaDataBean>) {
                    // The BaseResponse is passed on as received, without inspecting its contents,
                    // so any checking is left to the listener.
                    onLoadDataListener.onResult(guaDataBean)
                }

                override fun onFailure(e: ResponseThrowable) {
                    // Only the message is forwarded, and it may be null.
                    onLoadDataListener.onError(e.message)
                }

            })
    }

    fun loadCardList(onLoadDataListener: app.net.guagua.ResultListener) {
        GuaGuaApi.getInstance().getCardList(object : ApiObserver<BaseResponse<CardListBean>>(
            this
        ) {
            override fun onNext(cardListBean: BaseResponse<CardListBean>) {
                onLoadDataListener.onResult(cardListBean)
            }

            override fun onFailure(e: ResponseThrowable) {
                onLoadDataListener.onError(e.message)
            }
        })
    }

    /**
     * 获取刮刮乐金币数据
     */
    fun loadGoldData(token: String, onLoadDataListener: app.net.guagua.ResultListener) {
        GuaGuaApi.getInstance().getGoldData(
            token,
            object : ApiObserver<BaseResponse<CoinCollectionResultBean>>(
                this
            ) {
                override fun onNext(data: BaseResponse<CoinCollectionResultBean>) {
                    onLoadDataListener.onResult(data)
                }

                override fun onFailure(e: ResponseThrowable) {
                    onLoadDataListener.onError(e.message)
                }
            })
    }

    /**
     * 刮刮乐中奖名单
     */
    fun loadWinners(onLoadWinnersListener: GuaGuaViewModel.WinnersCallback) {
        GuaGuaApi.getInstance().getWinners(object : ApiObserver<BaseResponse<MutableList<Winner>?>>(
            this@GuaGuaPresenter
        ) {
            override fun onNext(listBaseResponse: BaseResponse<MutableList<Winner>?>) {
                // A response whose data is null invokes no callback at all, so the caller is never
                // told that the list is missing.
                listBaseResponse.data?.let { onLoadWinnersListener.onWinners(it) }
            }

            override fun onFailure(e: ResponseThrowable) {
                // Unlike the other loads, errors here go to showError instead of to the caller's
                // callback.
                showError(e.message)
            }
        })
    }
}
