/*
 * Wraps one shared GuaGuaPresenter: loadCard draws a card, and collectCard redeems it by the token
 * that draw returned, so a collect needs an earlier load.
 */
package com.dorrivik.guagua.guagua

import app.net.guagua.ResultListener
import app.presenter.guagua.GuaGuaPresenter

/**
 * The card screen's calls: draw a card of a type, then collect its coins by the card's token.
 */
object GuaGuaRequest {
    private val presenter = GuaGuaPresenter()

    fun loadCard(type: String, listener: ResultListener) {
        presenter.loadGuaData(type, listener)
    }

    fun collectCard(token: String, listener: ResultListener) {
        presenter.loadGoldData(token, listener)
    }
}
