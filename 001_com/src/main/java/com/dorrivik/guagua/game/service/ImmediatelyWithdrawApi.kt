/*
 * Exposes a singleton that requests one page of withdraw records through WithdrawRecordApi and
 * hands the response to the caller's Observer.
 */
package com.dorrivik.guagua.game.service

import app.network.base.ApiBase
import app.network.base.response.BaseResponse
import app.net.api.WithdrawRecordApi
import com.dorrivik.guagua.game.bean.ImmediatelyWithdrawLog
import io.reactivex.Observer

object ImmediatelyWithdrawApi : ApiBase() {
    private val immediatelyWithdrawService: WithdrawRecordApi =
        apiClient().create(WithdrawRecordApi::class.java)

    fun loadImmediatelyWithdrawLogs(
        pageNum:Int,
        pageSize: Int,
        observer: Observer<BaseResponse<ImmediatelyWithdrawLog?>>
    ) {
        // Passes pageNum and pageSize through unchanged and tags the call with the method's name
        // for limitedApiSub.
        limitedApiSub(
            immediatelyWithdrawService.fetchImWithdrawRecords(pageNum, pageSize),
            observer,
            "loadImmediatelyWithdrawLogs"
        )
    }
}
