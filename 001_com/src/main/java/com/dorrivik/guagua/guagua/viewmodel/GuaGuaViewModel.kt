/*
 * Gives the card tab two requests, both passed straight to the GuaGuaPresenter set as its model at
 * construction: requestCards answers through a ResultListener and requestWinners through
 * WinnersCallback.
 */
package com.dorrivik.guagua.guagua.viewmodel

import app.net.guagua.ResultListener
import app.presenter.guagua.GuaGuaPresenter
import com.dorrivik.guagua.guagua.bean.Winner
import com.lanxi.base.viewmodel.MvvmBaseViewModel

/**
 * The card tab's data: the card list and the winners, through GuaGuaPresenter.
 */
class GuaGuaViewModel : MvvmBaseViewModel<Any, GuaGuaPresenter>() {

    /**
     * The list is nullable, so receivers must handle null.
     */
    interface WinnersCallback {
        fun onWinners(winners: List<Winner>?)
    }

    init {
        model = GuaGuaPresenter()
    }

    fun requestCards(listener: ResultListener) {
        model.loadCardList(listener)
    }

    fun requestWinners(callback: WinnersCallback) {
        model.loadWinners(callback)
    }
}
