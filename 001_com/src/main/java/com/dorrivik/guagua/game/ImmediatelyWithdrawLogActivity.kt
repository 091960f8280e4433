/*
 * Lists the account's immediate withdrawals. onCreate binds the layout, attaches the adapter, then
 * asks ImmediatelyWithdrawApi for one page and hands its records to the adapter. Each row shows
 * the amount through the withdraw_log_item string and the time as formatted text.
 */
package com.dorrivik.guagua.game

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.base.observer.ApiObserver
import app.network.base.response.BaseResponse
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivik.guagua.databinding.ActivityImmediatelyWithdrawLogBinding
import com.dorrivik.guagua.game.bean.ImmediatelyWithdrawLog
import com.dorrivik.guagua.game.service.ImmediatelyWithdrawApi
import com.dorrivik.wtjs.R

/**
 * The account's immediate withdrawals, newest first.
 */
class ImmediatelyWithdrawLogActivity : AppCompatActivity() {

    val adapter = object : BaseQuickAdapter<ImmediatelyWithdrawLog.Record, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: ImmediatelyWithdrawLog.Record) {
            holder.setText(android.R.id.text1, context.getString(R.string.withdraw_log_item, item.amount))
            // time is read as epoch milliseconds, so a record left at its default 0 shows the
            // start of the epoch in the device's time zone.
            holder.setText(android.R.id.text2, TimeUtils.millis2String(item.time))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityImmediatelyWithdrawLogBinding = DataBindingUtil.setContentView(this, R.layout.activity_immediately_withdraw_log)
        binding.ivBack.setOnClickListener { finish() }
        binding.rvWithdrawLog.layoutManager = LinearLayoutManager(this)
        binding.rvWithdrawLog.adapter = adapter
        // Asks for page 1 with 30 records; nothing here asks for further pages, so at most 30 rows
        // show.
        ImmediatelyWithdrawApi.loadImmediatelyWithdrawLogs(1, 30, object : ApiObserver<BaseResponse<ImmediatelyWithdrawLog?>>(null) {
            override fun onNext(response: BaseResponse<ImmediatelyWithdrawLog?>) {
                // A reply without data passes null, which leaves the list empty.
                adapter.setList(response.data?.records)
            }
        })
    }
}
