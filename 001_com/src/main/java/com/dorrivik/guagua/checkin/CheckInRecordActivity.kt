/*
 * Shows a daily check-in grid and one action button whose job depends on the loaded data. initView
 * sets up a three-column grid and asks the view model for data, which arrives through
 * onCheckInDataLoaded and onWithdrawSucceeded. onCheckInDataLoaded builds one cell per day, marks
 * each cell's status, reorders the cells into a snake path with arrangeGrid and pads them with
 * padLastRow. It then either binds the button's clicks or starts a countdown, and the countdown's
 * end time is kept in MMKV so a wait continues after the page is left. The adapter and the line
 * decoration both read the shared checkInList and the video counters, so the list must be rebuilt
 * before the adapter is refreshed.
 */
package com.dorrivik.guagua.checkin

import android.graphics.Canvas
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scheme.UrlLauncher
import app.util.LoadingUtils
import app.util.umeng.UmengUtils
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanxi.base.activity.MvvMActivity
import com.dorrivik.guagua.checkin.bean.CheckInBean
import com.dorrivik.guagua.checkin.bean.CheckInDataBean
import com.dorrivik.guagua.checkin.bean.CheckInStatusDailyBean
import com.dorrivik.guagua.checkin.bean.WithdrawResultBean
import com.dorrivik.guagua.databinding.ActivityCheckInRecordBinding
import com.dorrivik.wtjs.R
import com.tencent.mmkv.MMKV
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import reward.presenter.RewardAdPresenter

class CheckInRecordActivity : MvvMActivity<ActivityCheckInRecordBinding, CheckInViewModel>(), CheckInViewModel.CheckInCallback {

    private lateinit var checkInRecordAdapter: CheckInRecordAdapter
    /**
     * Day cells in display order. After padLastRow it also holds blank cells with day 0, and the
     * decoration indexes it by adapter position, so it must stay identical to the adapter's data.
     */
    private var checkInList = mutableListOf<CheckInBean>()
    /**
     * Videos watched today and videos needed for today's check-in. Their difference drives the
     * toasts, the progress label in today's cell and the button text.
     */
    private var watchedVideoCount = 0
    private var activeVideoCount = 0
    /**
     * Checked-in day count from the last load, used by the red-envelope toast to say how many days
     * remain.
     */
    private var activeDays = 0
    /**
     * Non-null while a wait is running. onFinish sets it back to null, and the load path checks it
     * so a second timer is not started.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Subscription that sends the get-active button's clicks to consumer. It is disposed when a
     * reward is earned or all videos are watched, so the button stops reacting until a new
     * subscription is made.
     */
    private var disposable: Disposable? = null
    /**
     * Click action rebuilt on each load from that load's data. onFinish reuses it to subscribe the
     * button again.
     */
    private var consumer: Consumer<Unit>? = null

    companion object {}

    override fun initView() {
        UmengUtils.onEvent("check_in_show")
        mViewDataBinding.rvCheckInRecord.run {
            // Three columns, matching the hard-coded 3 in arrangeGrid, padLastRow and the
            // decoration.
            layoutManager = GridLayoutManager(this@CheckInRecordActivity, 3, RecyclerView.VERTICAL, false)
            addItemDecoration(CheckInItemDecoration())
        }
        checkInRecordAdapter = CheckInRecordAdapter()
        checkInRecordAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as CheckInBean
                // UNCHECK_IN cells do nothing. For RED_ENVELOPE the second number is the days
                // still to go: day 7 with activeDays 4 gives 3.
                when(item.status) {
                    CheckInStatus.WITHDRAW -> {
                        ToastUtils.showShort(getString(R.string.check_in_withdraw_2, item.day))
                    }
                    CheckInStatus.RED_ENVELOPE_TODAY_UNCHECK_IN -> {
                        UrlLauncher.of(this@CheckInRecordActivity).launch(this@CheckInRecordActivity)
                    }
                    CheckInStatus.RED_ENVELOPE -> {
                        ToastUtils.showShort(R.string.ares_check_in_not_withdraw,activeDays,item.day-activeDays)
                    }
                    CheckInStatus.CHECK_IN -> {
                        ToastUtils.showShort("已打卡")
                    }
                    CheckInStatus.TODAY_UNCHECK_IN -> {
                        ToastUtils.showShort(R.string.check_in_active_tip_2, watchedVideoCount, activeVideoCount-watchedVideoCount)
                    }
                    CheckInStatus.UNCHECK_IN -> {

                    }
                }
            }

        })
        mViewDataBinding.rvCheckInRecord.adapter = checkInRecordAdapter
        // Results come back through the callback methods below, not as a return value.
        getViewModel().loadCheckInData()
        mViewDataBinding.ivCheckInTips.setOnClickListener {
            CheckInTipsDialog.getInstance().show(this)
        }
        mViewDataBinding.ivBack.setOnClickListener {
            this.finish()
        }
    }

    /**
     * 从brisk_days中找到第一个不小于它的天数，没有则取最大的；列表为空时为null
     */
    fun findBriskDay(activeDays: Int, briskDayList: List<CheckInStatusDailyBean>) : CheckInStatusDailyBean? {
        // Sorts a copy so the caller's list keeps its order. The search follows the elements'
        // natural order, so it finds the right element only if that order is by days. With days 3,
        // 7 and 15: activeDays 5 gives 7, activeDays 7 gives 7, and activeDays 20 gives 15.
        val copyList = briskDayList.toMutableList()
        copyList.sort()
        for (bean in copyList) {
            if (bean.days >= activeDays) {
                return bean
            }
        }
        return copyList.lastOrNull()
    }

    fun getMaxDays(briskDayList: List<CheckInStatusDailyBean>) : Int{
        // Returns the days of the last element in natural order, or 0 for an empty list. A result
        // of 0 makes onCheckInDataLoaded skip building the grid.
        val copyList = briskDayList.toMutableList()
        copyList.sort()
        var maxDays = 0
        if (copyList.size > 0) {
            maxDays = copyList[copyList.size-1].days
        }
        return maxDays
    }

    override fun getViewModel(): CheckInViewModel {
        // ViewModelProvider keeps one instance per owner and class, so repeated calls return the
        // same view model while the activity lives.
        return ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(CheckInViewModel::class.java)
    }

    /**
     * 是否是奇数
     */
    fun isOdd(num: Int) : Boolean{
        // Also works for negative numbers, since -3 % 2 is -1.
        return num%2 != 0
    }

    fun containsDays(days: Int, briskDayList: List<CheckInStatusDailyBean>) : Boolean {
        // Linear scan for an exact day match, used to mark reward days.
        for (bean in briskDayList) {
            if (bean.days == days) {
                return true
            }
        }
        return false
    }

    override fun onCheckInDataLoaded(data: CheckInDataBean) {
        // The counters are stored in fields before the grid is built, because convert and the
        // toasts read them.
        activeDays = data.activeDays
        val todayActive = data.todayActive
        val maxDays = getMaxDays(data.briskDailyList)
        watchedVideoCount = data.watchedVideoCount
        activeVideoCount = data.activeVideoCount
        // With no reward days the grid is left as it was, but the texts and the button below are
        // still updated.
        if (maxDays > 0) {
            checkInList.clear()
            // Order matters: RED_ENVELOPE is set first and CHECK_IN overwrites it, so a reward day
            // that has already been reached shows as checked in.
            for (day in 1..maxDays) {
                val bean = CheckInBean(day)
                if (containsDays(day,data.briskDailyList)) {
                    bean.status = CheckInStatus.RED_ENVELOPE
                }
                if (day <= activeDays) {
                    bean.status = CheckInStatus.CHECK_IN
                }
                checkInList.add(bean)
            }
            // Today's cell comes right after the last checked-in day, at index activeDays in the
            // list before reordering. For example, activeDays 4 marks day 5. This must run before
            // arrangeGrid moves cells, and the size check keeps the index in range once every day
            // is done.
            if (!todayActive && data.activeDays < checkInList.size) {
                val todayBean = checkInList[data.activeDays]
                if (data.withdrawDay) {
                    if (data.canWithdraw) {
                        todayBean.status = CheckInStatus.WITHDRAW
                    } else {
                        todayBean.status = CheckInStatus.RED_ENVELOPE_TODAY_UNCHECK_IN
                    }
                } else {
                    todayBean.status = CheckInStatus.TODAY_UNCHECK_IN
                }
            }
            // Reorder, then pad, then hand checkInList to the adapter. padLastRow may replace
            // checkInList, so setNewInstance must come after it.
            arrangeGrid(checkInList)
            checkInRecordAdapter.padLastRow()
            checkInRecordAdapter.setNewInstance(checkInList)
            checkInRecordAdapter.notifyDataSetChanged()
        }
        //天数
        mViewDataBinding.tvTotalCheckIn.text = "${data.activeDays}"
        // Runs even when maxDays is 0; with no reward days there is nothing to unlock.
        val briskDay = findBriskDay(data.activeDays, data.briskDailyList)
        if (briskDay == null) {//没有奖励天数
        } else if (briskDay.days <= data.activeDays) {//立即领取
            mViewDataBinding.tvRemindCheckIn.text = Html.fromHtml(getString(R.string.check_in_withdraw,data.activeDays,data.withdrawAmount))
        } else {//打卡xx天解锁更多
            val unlockDay = briskDay.days - data.activeDays
            // The amount is divided by 100 and cut to two places, not rounded. stripTrailingZeros
            // with toPlainString turns 150 into 1.5 and 2000 into 20 rather than 2E+1.
            val unlockAmount = BigDecimal(briskDay.amount).divide(BigDecimal(100), 2, RoundingMode.DOWN).stripTrailingZeros()
            mViewDataBinding.tvRemindCheckIn.text = Html.fromHtml(getString(R.string.check_in_remind, unlockDay, unlockAmount.toPlainString()))
        }
        // The button's action depends on this load's data. On a withdraw day it opens UrlLauncher
        // while withdrawing is not allowed, or withdraws if today is not yet active. On other days
        // it shows a reward ad while videos remain.
        consumer = Consumer {
            if (data.withdrawDay) {
                if (!data.canWithdraw) {
                    UrlLauncher.of(this).launch(this)
                } else if (!data.todayActive) {
                    withdraw()
                }
            } else if (watchedVideoCount < activeVideoCount) {
                // On reward the click subscription is dropped first, so taps are ignored until the
                // countdown's onFinish subscribes again. watchedVideoCount + 1 counts the video
                // just finished, because the field still holds the count from this load.
                RewardAdPresenter.create(RewardAdPresenter.checkInPosId, onRewardRunnable = Runnable {
                    disposable?.dispose()
                    if (watchedVideoCount + 1 == activeVideoCount) {
                        mViewDataBinding.tvActiveTip.setText(R.string.ares_check_in_completed)
                        mViewDataBinding.tvGetActive.setText(R.string.check_in_complete_button)
                    } else {
                        mViewDataBinding.tvActiveTip.text = Html.fromHtml(getString(R.string.check_in_active_tip, activeVideoCount, watchedVideoCount + 1))
                        //3分钟后可以继续
                        val endTime = System.currentTimeMillis() + 3 * 60 * 1000
                        MMKV.defaultMMKV().encode("check_in_count_down", endTime)
                        startCountDown(3 * 60 * 1000L)
                    }
                    mViewModel.refreshAfterReward()
                }).showAd(this@CheckInRecordActivity)
            }
        }
        // With no stored end time the default is now, which gives a timeLeft near 0 and takes the
        // click path. A positive timeLeft starts the wait only when no timer is running; a running
        // timer's onFinish will subscribe the button instead.
        val endTime = MMKV.defaultMMKV().getLong("check_in_count_down", System.currentTimeMillis())
        val timeLeft = endTime - System.currentTimeMillis()
        if (timeLeft > 0) {
            if (countDownTimer == null) {
                startCountDown(timeLeft)
            }
        } else {
            disposable = mViewDataBinding.tvGetActive.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(consumer)
        }
        // A withdraw day has three states: not yet allowed, allowed but not yet done today, or
        // done. Only the middle state binds tvWithdraw to withdraw.
        if (data.withdrawDay) {
            if (!data.canWithdraw) {
                mViewDataBinding.tvGetActive.setText(R.string.check_in_complete_play)
                mViewDataBinding.tvWithdraw.setBackgroundResource(R.drawable.shape_done)
                mViewDataBinding.tvActiveTip.text = Html.fromHtml(getString(R.string.check_in_withdraw_tip, data.withdrawCoins, data.earnedWithdrawCoins))
            } else if (!data.todayActive) {
                mViewDataBinding.tvGetActive.setText(R.string.check_in_withdraw_imm)
                mViewDataBinding.tvWithdraw.setBackgroundResource(R.drawable.ares_shape_16_ff862b_ff4d3e)
                mViewDataBinding.tvWithdraw.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(Consumer {
                    withdraw()
                })
                mViewDataBinding.tvActiveTip.text = Html.fromHtml(getString(R.string.check_in_withdraw_tip, data.withdrawCoins, data.earnedWithdrawCoins))
            } else {
                mViewDataBinding.tvGetActive.setText(R.string.check_in_complete_button)
                mViewDataBinding.tvActiveTip.setText(R.string.ares_check_in_completed)
                mViewDataBinding.tvWithdraw.setBackgroundResource(R.drawable.shape_done)
                mViewDataBinding.tvWithdraw.setOnClickListener(null)
                mViewDataBinding.tvGetActive.setOnClickListener(null)
            }
        } else {
            mViewDataBinding.tvWithdraw.setBackgroundResource(R.drawable.shape_done)
            // A remainCount of zero or less means today's videos are done, so the click
            // subscription is disposed. Otherwise the button label is set only when no wait is
            // running, because during a wait onTick controls that text.
            val remainCount = activeVideoCount - watchedVideoCount
            if (remainCount <= 0) {
                mViewDataBinding.tvActiveTip.setText(R.string.ares_check_in_completed)
                mViewDataBinding.tvGetActive.setText(R.string.check_in_complete_button)
                disposable?.dispose()
            } else {
                if (countDownTimer == null || timeLeft <= 0) {
                    mViewDataBinding.tvActiveTip.text = Html.fromHtml(getString(R.string.check_in_active_tip, activeVideoCount, watchedVideoCount))
                    mViewDataBinding.tvGetActive.text = getString(R.string.check_in_go, watchedVideoCount, activeVideoCount)
                } else {
                    mViewDataBinding.tvActiveTip.text = Html.fromHtml(getString(R.string.check_in_active_tip, activeVideoCount, watchedVideoCount))
                }
            }
        }
    }

    /**
     * Called after withdraw. It closes the loading dialog shown by withdraw, opens the withdraw
     * page with a rate flag when the result asks for one, and reloads so the grid and button show
     * the new state.
     */
    override fun onWithdrawSucceeded(data: WithdrawResultBean) {
        LoadingUtils.dismiss()
        if (data.showRateDialog) {
            UrlLauncher.open(this, "https://web.example/#/withdraw?rate=true")
        } else {
            UrlLauncher.open(this, "https://web.example/#/withdraw")
        }
        mViewModel.loadCheckInData()
    }

    /**
     * 奇数行倒序排列，使格子呈蛇形
     */
    fun arrangeGrid(list: MutableList<CheckInBean>) {
        // Swaps the first and last cell of each odd row so three-cell rows read right to left,
        // while the middle cell stays put. Size 6 swaps indexes 3 and 5, giving 1,2,3,6,5,4. For
        // size 5, remainder is 2, indexes 3 and 4 are swapped, and the result is 1,2,3,5,4. A
        // short last row of one cell is left alone because remainder / 2 is 0.
        val column = 3 // 3列
        var totalRow = list.size / column
        if (list.size % column != 0) {
            totalRow ++
        }
        val remainder = list.size % column
        for (index in list.indices) {
            val currentRow = index / column
            val current = list[index]
            val columnIndex = index % column
            // Mirror position within a full row, so index 3 maps to 5. Only column 0 starts a
            // swap, so each pair is swapped once.
            val twinIndex = index / column * column + (column - 1 - columnIndex)
            if (remainder == 0) {
                if (isOdd(currentRow) && columnIndex < 1 && currentRow <= totalRow - 1) {
                    val twin = list[twinIndex]
                    list[index] = twin
                    list[twinIndex] = current
                }
            } else {
                if (isOdd(currentRow) && columnIndex < 1 && currentRow < totalRow - 1) {
                    val twin = list[twinIndex]
                    list[index] = twin
                    list[twinIndex] = current
                } else if (isOdd(currentRow) && columnIndex % remainder < remainder / 2 && currentRow == totalRow - 1) {
                    // Mirror position within the short last row, which holds only remainder cells.
                    val twinIndex = index / column * column +  (remainder - 1 - columnIndex % remainder)
                    val twin = list[twinIndex]
                    list[index] = twin
                    list[twinIndex] = current
                }
            }
        }
    }

    fun startCountDown(timeLeft: Long) {
        // Replaces countDownTimer with a new timer that ticks each second. It does not store the
        // end time, so a caller starting a fresh wait stores it first.
        countDownTimer = object : CountDownTimer(timeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                // Example: 125000 ms left gives 125 s, shown as 02:05.
                val seconds = totalSeconds % 60
                mViewDataBinding.tvGetActive.text = String.format("请等待 %02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                // Clearing the stored end time and the field lets the next load take the click
                // path. The button is subscribed again here because the reward path disposed the
                // old subscription.
                MMKV.defaultMMKV().remove("check_in_count_down")
                countDownTimer = null
                mViewDataBinding.tvGetActive.text = getString(R.string.check_in_go, watchedVideoCount, activeVideoCount)
                disposable = mViewDataBinding.tvGetActive.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(consumer)
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The end time stays stored, so reopening the page resumes the wait.
        countDownTimer?.cancel()
    }

    fun withdraw() {
        // The loading dialog stays up until onWithdrawSucceeded dismisses it.
        LoadingUtils.show(this)
        mViewModel.withdraw()
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_in_record
    }

    override fun onRetry() {
    }

    inner class CheckInRecordAdapter : BaseQuickAdapter<CheckInBean, BaseViewHolder>(R.layout.item_check_in_record) {

        /**
         * Run on each load, after arrangeGrid. Pads only when the count is not a multiple of 3 and
         * the number of full rows is odd. Blank cells are the ones convert and the decoration treat as day 0.
         */
        fun padLastRow() {
            if (checkInList.size%3!=0
                && (checkInList.size/3)%2!=0) {
                val paddedList = mutableListOf<CheckInBean>()
                // Only a short last row at an odd row index is padded, because that row runs right
                // to left. Full rows are copied first, then the blanks, then the short row, so its
                // cells sit at the right end under the end of the row above.
                paddedList.addAll(checkInList.subList(0,checkInList.size-checkInList.size%3))
                val appendSize = 3 - checkInList.size%3
                // Size 5 (appendSize 1) inserts one blank cell before the last partial row, which
                // then ends under the row above.
                for (item in 1..appendSize) {
                    paddedList.add(CheckInBean())
                }
                paddedList.addAll(checkInList.subList(checkInList.size-checkInList.size%3,checkInList.size))
                checkInList = paddedList
            }
        }

        override fun convert(holder: BaseViewHolder, item: CheckInBean) {
            // Each status branch sets the visibility of every overlay and stops the animations it
            // hides, because recycled holders keep the previous cell's state. Only UNCHECK_IN
            // shows the day number, and TODAY_UNCHECK_IN shows the watched and needed counts.
            if (item.day == 0) {
                holder.setText(R.id.tv_days,"")
            } else {
                //未打卡
                if (item.status == CheckInStatus.UNCHECK_IN) {
                    holder.setText(R.id.tv_days,"${item.day}")
                    holder.setImageResource(R.id.iv_check_in,R.drawable.ares_uncheck_in)
                    holder.setVisible(R.id.iv_check_in,true)
                    holder.setGone(R.id.lottie_red_package,true)
                    holder.setGone(R.id.lottie_withdraw,true)
                    holder.getView<LottieAnimationView>(R.id.lottie_red_package)?.cancelAnimation()
                    holder.getView<LottieAnimationView>(R.id.lottie_withdraw)?.cancelAnimation()
                    holder.setGone(R.id.tv_check_in_status_withdraw,true)
                    holder.setGone(R.id.tv_check_in_status_progress,true)
                    holder.setGone(R.id.iv_redpackage_tip,true)
                } else if(item.status == CheckInStatus.CHECK_IN) {
                    holder.setText(R.id.tv_days,"")
                    holder.setImageResource(R.id.iv_check_in,R.drawable.ares_check_in_completed)
                    holder.setVisible(R.id.iv_check_in,true)
                    holder.setGone(R.id.lottie_red_package,true)
                    holder.setGone(R.id.lottie_withdraw,true)
                    holder.getView<LottieAnimationView>(R.id.lottie_red_package)?.cancelAnimation()
                    holder.getView<LottieAnimationView>(R.id.lottie_withdraw)?.cancelAnimation()
                    holder.setGone(R.id.tv_check_in_status_withdraw,true)
                    holder.setGone(R.id.tv_check_in_status_progress,true)
                    holder.setGone(R.id.iv_redpackage_tip,true)
                } else if(item.status == CheckInStatus.TODAY_UNCHECK_IN) {
                    holder.setText(R.id.tv_days,"")
                    holder.setImageResource(R.id.iv_check_in,R.drawable.ares_uncheck_in)
                    holder.setVisible(R.id.iv_check_in,true)
                    holder.setGone(R.id.lottie_red_package,true)
                    holder.setGone(R.id.lottie_withdraw,true)
                    holder.getView<LottieAnimationView>(R.id.lottie_red_package)?.cancelAnimation()
                    holder.getView<LottieAnimationView>(R.id.lottie_withdraw)?.cancelAnimation()
                    holder.setGone(R.id.tv_check_in_status_withdraw,true)
                    holder.setVisible(R.id.tv_check_in_status_progress,true)
                    holder.setBackgroundResource(R.id.tv_check_in_status_progress,R.drawable.ares_shape_6_d925d886_stroke_1)
                    holder.setText(R.id.tv_check_in_status_progress,context.getString(R.string.ares_check_in_progress,watchedVideoCount,activeVideoCount))
                    holder.setGone(R.id.iv_redpackage_tip,true)
                } else if(item.status == CheckInStatus.RED_ENVELOPE) {
                    holder.setText(R.id.tv_days,"")
                    holder.setGone(R.id.iv_check_in,true)
                    holder.setVisible(R.id.lottie_red_package,true)
                    holder.setGone(R.id.lottie_withdraw,true)
                    holder.getView<LottieAnimationView>(R.id.lottie_red_package)?.run {
                        playAnimation()
                    }
                    holder.getView<LottieAnimationView>(R.id.lottie_withdraw)?.run {
                        cancelAnimation()
                    }
                    holder.setGone(R.id.tv_check_in_status_withdraw,true)
                    holder.setGone(R.id.tv_check_in_status_progress,true)
                    holder.setGone(R.id.iv_redpackage_tip,true)
                } else if(item.status == CheckInStatus.RED_ENVELOPE_TODAY_UNCHECK_IN) {
                    holder.setText(R.id.tv_days,"")
                    holder.setGone(R.id.iv_check_in,true)
                    holder.setGone(R.id.lottie_red_package,true)
                    holder.setVisible(R.id.lottie_withdraw,true)
                    holder.getView<LottieAnimationView>(R.id.lottie_red_package)?.run {
                        cancelAnimation()
                    }
                    holder.getView<LottieAnimationView>(R.id.lottie_withdraw)?.run {
                        playAnimation()
                    }
                    holder.setGone(R.id.tv_check_in_status_progress,true)
                    holder.setVisible(R.id.tv_check_in_status_withdraw,false)
                    holder.setBackgroundResource(R.id.tv_check_in_status_withdraw,R.drawable.ares_shape_6_d925d886_stroke_1)
                    holder.setGone(R.id.iv_redpackage_tip,true)
                } else if(item.status == CheckInStatus.WITHDRAW) {
                    holder.setText(R.id.tv_days,"")
                    holder.setGone(R.id.iv_check_in,true)
                    holder.setGone(R.id.lottie_red_package,true)
                    holder.setVisible(R.id.lottie_withdraw,true)
                    holder.getView<LottieAnimationView>(R.id.lottie_red_package)?.run {
                        cancelAnimation()
                    }
                    holder.getView<LottieAnimationView>(R.id.lottie_withdraw)?.run {
                        playAnimation()
                    }
                    holder.setGone(R.id.tv_check_in_status_progress,true)
                    holder.setVisible(R.id.tv_check_in_status_withdraw,true)
                    holder.setBackgroundResource(R.id.tv_check_in_status_withdraw,R.drawable.ares_shape_6_d925d886_stroke_1)
                    holder.setText(R.id.tv_check_in_status_withdraw,R.string.ares_submit_now)
                    holder.setGone(R.id.iv_redpackage_tip,true)
                }
            }
        }
    }

    /**
     * 绘制item之间的连线
     */
    inner class CheckInItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Stroke width comes from a dimension resource and colour from a colour resource, both set
         * once in init.
         */
        private var paint: Paint

        init {
            var width = resources.getDimensionPixelOffset(R.dimen.ares_dimen_4dp)
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = ContextCompat.getColor(baseContext, R.color.ares_color_white_25)
            paint.strokeWidth = width.toFloat()
        }

        /**
         * Drawing happens in onDraw, so the lines sit beneath the cells. Each line starts at a
         * cell's centre and runs one cell width right or one cell height down to the next cell's
         * centre, tracing the snake order from arrangeGrid.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val layoutManager = parent.layoutManager
            if (layoutManager != null) {
                val parentCount = parent.childCount
                for (index in 0 until parentCount) {
                    val v = parent.getChildAt(index)
                    //获得child的布局信息
                    val left: Int = layoutManager.getDecoratedLeft(v)
                    val right: Int = layoutManager.getDecoratedRight(v)
                    val top: Int = layoutManager.getDecoratedTop(v)
                    val bottom: Int = layoutManager.getDecoratedBottom(v)
                    val cellWidth: Int = right-left
                    val lineStartX: Int = left + cellWidth/2
                    // Vertical centre of the cell: (top - bottom) / 2 + bottom equals (top +
                    // bottom) / 2.
                    val lineStartY: Int = (top-bottom)/2+bottom
                    // Assumes equal cell widths, so half a width past the right edge is the centre
                    // of the right neighbour.
                    val lineStopX: Float = right + cellWidth/2f
                    val layoutPosition = parent.getChildViewHolder(v).layoutPosition
                    // Reads checkInList by adapter position, so it must hold the same padded list
                    // the adapter shows. Blank day-0 cells draw nothing.
                    if (checkInList[layoutPosition].day != 0) {
                        //第一列
                        when (layoutPosition % 3) {
                            0 -> {
                                // Column 0 of an odd row is where that row ends, so it links down
                                // to the row below unless it is in the last three positions. With
                                // size 9, position 3 links down to position 6.
                                if ((layoutPosition / 3) % 2 == 1 && layoutPosition < checkInList.size-3) {
                                    c.drawLine((lineStartX).toFloat(),
                                        top+(bottom-top)/2f,
                                        (lineStartX).toFloat(),
                                        bottom+(bottom-top)/2f,
                                        paint)
                                }
                            }
                            2 -> {
                                // Column 2 of an even row links down unless it is the last cell.
                                // With the padded list 1,2,3,blank,5,4, day 3 at position 2 links
                                // down to day 4 at position 5.
                                if ((layoutPosition / 3) % 2 == 0 && layoutPosition != checkInList.size-1) {
                                    c.drawLine((lineStartX).toFloat(),
                                        top+(bottom-top)/2f,
                                        (lineStartX).toFloat(),
                                        bottom+(bottom-top)/2f,
                                        paint)
                                }
                            }
                        }
                        // Cells in columns 0 and 1 link to their right neighbour, and the last
                        // cell has no link. In the padded example, day 5 links to day 4 and the
                        // blank cell links to nothing.
                        if (layoutPosition % 3 != 2 && layoutPosition != checkInList.size-1) {
                            c.drawLine(lineStartX.toFloat(),lineStartY.toFloat(),lineStopX,lineStartY.toFloat(),paint)
                        }
                    }
                }
            }
            super.onDraw(c, parent, state)
        }

    }
}
