/*
 * Shows a floating coin bubble and turns a tap on it into a coin-collection request. Its labels
 * and countdown depend on the energy type of the bound view model. setEnergyView binds a model,
 * cancels any running countdown, picks a label or starts a FloatCountdownTimer toward
 * availableTime, then sets up a bobbing animation. onRootClick routes by type. Timed bubbles may
 * need a reward ad before MineApi.collectFixedTimeCoin. Step bubbles may go through
 * FixedStepConfirmFragment and an ad before WalkApi.collectFixedStepsCoin. Video bubbles always go
 * through an ad. Every request reports to a fresh CollectCallback, which hides the bubble, posts
 * the new balance, shows the result dialog and notifies collectionListener.
 */
package com.dorrivik.guagua.walk.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentActivity
import com.lanxi.base.customview.base.BaseCustomView
import com.dorrivik.guagua.LoginMainActivity
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment
import com.dorrivik.guagua.basic.gold.CoinCollectionType
import com.dorrivik.guagua.basic.gold.FixedStepConfirmFragment
import com.dorrivik.guagua.databinding.ViewEnergyBinding
import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean
import com.dorrivik.guagua.mine.api.MineApi
import com.dorrivik.guagua.utils.umeng.UmengEntity
import com.dorrivik.guagua.walk.api.WalkApi
import com.dorrivik.network_api.errorhandler.ExceptionHandle
import com.dorrivik.wtjs.R
import lib.base.common.util.ToastHelper
import app.ui.core.util.screen.DensityUtils
import app.wallet.core.event.BalanceEvent
import app.util.UserSession
import app.util.umeng.UmengUtils
import app.version.AppVersion
import app.network.base.response.BaseResponse
import app.network.base.observer.ApiObserver
import reward.presenter.RewardAdPresenter
import org.greenrobot.eventbus.EventBus
import java.util.Random

/**
 *Describe:小能量
 */
class EnergyView : BaseCustomView<ViewEnergyBinding, EnergyViewViewModel> {
    /**
     * Holds the last animation built by setFloatAnimator; it is also assigned to the View's
     * animation property, which is what setFloatAnimator checks before building another.
     */
    private var floatAnimator: Animation? = null
    /**
     * Only one countdown is kept; setEnergyView and reset cancel it before replacing it or hiding
     * the view, and detaching the view from its window cancels it.
     */
    private var counter: CountDownTimer? = null

    /**
     * Notified only after a collection succeeds with non-null data while the context is a
     * FragmentActivity; video bubbles call onVideoCollected, every other type calls
     * onCoinCollected.
     */
    var collectionListener: CollectionListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returns early when the view's current animation has already started, so repeated
     * setEnergyView calls do not restart the bob; otherwise it moves the view vertically between
     * -8 and +8 (converted by DensityUtils.toPx) in 800 ms legs, reversing forever.
     */
    private fun setFloatAnimator() {
        if (animation?.hasStarted() == true) {
            return
        }
        floatAnimator =
            TranslateAnimation(
                0f,
                0f,
                DensityUtils.toPx(-8f),
                DensityUtils.toPx(8f)
            ).apply {
                interpolator = LinearInterpolator()
                duration = 800L
                repeatMode = Animation.REVERSE
                // A random offset of 0 to 99 ms staggers several bubbles so they do not bob in
                // lockstep.
                startOffset = Random().nextInt(100).toLong()
                repeatCount = Animation.INFINITE
            }


        animation = floatAnimator
    }

    fun hide() {
        // Unlike reset, this leaves any running countdown ticking; INVISIBLE keeps the bubble's
        // layout space.
        dataBinding?.root?.visibility = View.INVISIBLE
    }

    fun reset() {
        dataBinding?.root?.visibility = View.INVISIBLE
        counter?.cancel()
    }

    fun show() {
        dataBinding?.root?.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer from writing into the binding after the view has left its window.
        counter?.cancel()
    }

    /**
     * The countdown is only started for types other than step and video, and only when
     * availableTime is still in the future; the float animation is set up for every type once the
     * labels are configured.
     */
    fun setEnergyView(vm: EnergyViewViewModel?) {
        dataBinding?.let {
            if (vm == null) {
                return
            }
            it.setViewModel(vm)
        }
        counter?.cancel()
        when (vm!!.energyType) {
            EnergyType.FIXED_STEPS.type -> {
                // Step and video bubbles show a fixed label and never show the countdown.
                dataBinding?.labelText?.visibility = View.VISIBLE
                dataBinding?.labelText?.text = "步数兑换"
                dataBinding?.countdownText?.visibility = View.INVISIBLE
            }

            EnergyType.FIXED_VIDEO.type -> {
                dataBinding?.labelText?.visibility = View.VISIBLE
                dataBinding?.labelText?.text = "限时福利"
                dataBinding?.countdownText?.visibility = View.INVISIBLE
            }

            else -> {
                // Timed types, and any type value not listed above, hide the label; availableTime
                // is treated as epoch milliseconds and compared with System.currentTimeMillis.
                dataBinding?.labelText?.visibility = View.INVISIBLE
                val availableTime = vm.availableTime
                if (availableTime != null) {
                    //距离可领取的剩余毫秒数
                    val remaining = availableTime.toLong() - System.currentTimeMillis()
                    // Example: availableTime 90 000 ms ahead gives remaining 90000, so the
                    // countdown is shown and its first tick reads 01:30; a time already reached or
                    // passed just hides the countdown.
                    if (remaining <= 0L) {
                        dataBinding?.countdownText?.visibility = View.INVISIBLE
                    } else {
                        dataBinding?.countdownText?.visibility = View.VISIBLE
                        // Ticks once a second over the remaining time; the timer holds this view
                        // so it can write into its binding.
                        counter = FloatCountdownTimer(remaining, 1000L, this)
                        counter?.start()
                    }
                } else {
                    dataBinding?.countdownText?.visibility = View.INVISIBLE
                }
            }
        }
        setFloatAnimator()
    }

    override fun setDataToView(data: EnergyViewViewModel) {
        // Only rebinds the model; unlike setEnergyView it changes no labels, countdown or
        // animation.
        dataBinding?.setViewModel(data)
    }


    /**
     * @param millisInFuture 倒计时总时长
     * @param countDownInterval 执行onTick()的时间间隔
     * @param view需要操作的view
     */
    class FloatCountdownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val view: EnergyView
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        //每隔countDownInterval毫秒执行一次onTick()
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Example: 125400 ms left gives totalSeconds 125, minutes 2, seconds 5, text "02:05";
            // minutes are not capped at 59, so three hours shows "180:00".
            val totalSeconds = millisUntilFinished / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            view.dataBinding?.countdownText?.let {
                it.text = String.format("%02d:%02d", minutes, seconds)
            }
        }

        override fun onFinish() {
            // Only the countdown text is hidden; the bubble stays visible, and a later tap passes
            // the time check because now is at or past availableTime.
            view.dataBinding?.countdownText?.visibility = View.INVISIBLE
        }
    }

    /**
     * Shared by every collection path. On error it logs and shows the message; the bubble stays visible.
     */
    inner class CollectCallback : ApiObserver<BaseResponse<FixedCoinCollectionResultBean>>(null) {

        override fun onError(throwable: ExceptionHandle.ResponseThrowable) {
            // The bubble is not hidden here, so the user can tap it again.
            throwable.printStackTrace()
            ToastHelper.show(throwable.message)
        }

        override fun onNext(t: BaseResponse<FixedCoinCollectionResultBean>) {
            // The bubble is hidden before anything else, even when the later steps are skipped
            // because the context is not a FragmentActivity or data is null.
            dataBinding?.root?.visibility = View.INVISIBLE
            val model = dataBinding?.viewModel
            if (context is FragmentActivity) {
                // Collection type and ad code depend only on whether this is a step bubble and on
                // AppVersion.getInteractionAdType: values 1 and 3 select one code of each pair,
                // any other value selects the other.
                val coinCollectionType = if (model?.energyType == EnergyType.FIXED_STEPS.type) {
                    CoinCollectionType.STEP
                } else {
                    CoinCollectionType.NORMAL
                }
                val adCode = if (model?.energyType == EnergyType.FIXED_STEPS.type) {
                    if (AppVersion.getInteractionAdType() == 1 || AppVersion.getInteractionAdType() == 3) {
                        "945041934"
                    } else {
                        "3051300170580517"
                    }
                } else {
                    if (AppVersion.getInteractionAdType() == 1 || AppVersion.getInteractionAdType() == 3) {
                        "945041928"
                    } else {
                        "8091005150886644"
                    }
                }
                // With null data no balance event is posted, no dialog is shown and the listener
                // is not called.
                t.data?.let { data ->
                    EventBus.getDefault().post(
                        BalanceEvent(
                            data.totalCoins,
                            data.valuation
                        )
                    )
                    // The dialog gets a copy of the response data plus the ad type and the chosen
                    // ad code, and is shown on the activity with the tag "mainpage".
                    CoinCollectionResultFragment.newInstance(
                        3,
                        AppVersion.getInteractionAdType(),
                        adCode,
                        data.copy(),
                        coinCollectionType
                    ).show(context as FragmentActivity, "mainpage")

                    // FIXED_VIDEO is the only type reported as a video collection.
                    if (model?.energyType != EnergyType.FIXED_VIDEO.type) {
                        collectionListener?.onCoinCollected()
                    } else {
                        collectionListener?.onVideoCollected()
                    }
                }
            }
        }
    }

    /**
     * Confirm callback for step bubbles that need a video: it shows a "step_count" reward ad whose
     * task requests the step coins. Nothing happens when the context is not an Activity or no
     * model is bound.
     */
    inner class FixedStepListener : FixedStepConfirmFragment.Listener {
        override fun onConfirm() {
            if (context is Activity) {
                dataBinding?.viewModel?.let {
                    RewardAdPresenter.create(
                        "step_count",
                        StepCollectTask(it)
                    ).showAd(context as Activity)
                }
            }
        }

        /**
         * Captures the model bound at confirm time, so the energyCount sent is the one from that
         * model even if the binding's view model changes before the ad finishes.
         */
        private inner class StepCollectTask(private val model: EnergyViewViewModel) : Runnable {
            override fun run() {
                WalkApi.getInstance()
                    .collectFixedStepsCoin(model.energyCount, CollectCallback())
            }
        }
    }

    interface CollectionListener {
        fun onCoinCollected()
        fun onVideoCollected()
    }

    override fun onRootClick(view: View) {
        // A logged-out user in an Activity context is sent to login and nothing is collected.
        if (!UserSession.isLogin() && context is Activity) {
            context.startActivity(Intent(context, LoginMainActivity::class.java))
        } else {
            val binding: ViewEnergyBinding? = dataBinding
            val model = binding?.viewModel
            // A null model or an unlisted type matches no branch, so the tap does nothing.
            when (binding?.viewModel?.energyType) {
                EnergyType.FIXED_TIME.type, EnergyType.FIXED_TIME_QUESTION_MARK.type -> {
                    // A null availableTime means there is no wait: the bubble collects at once,
                    // under the same ad rule as an expired timer.
                    val timeMillis = model!!.availableTime?.toLong()
                    if (timeMillis != null) {
                        val now = System.currentTimeMillis()
                        // Example: availableTime 10 s ahead logs click_bubble with status 2 and
                        // shows a toast; no request is made.
                        if (timeMillis > now) {
                            UmengUtils.onEvent(
                                "click_bubble",
                                UmengEntity("type", model.energyType.toString()),
                                UmengEntity("status", "2")
                            )
                            ToastHelper.show("还没到时间哦~")
                        } else {
                            // When needVideo is set, the collect call runs in the reward ad's
                            // callback and only if the context is a FragmentActivity; otherwise
                            // the request is made directly.
                            if (model.needVideo) {
                                if (context is FragmentActivity) {
                                    RewardAdPresenter.create(
                                        ""
                                    ) {
                                        MineApi.getInstance()
                                            .collectFixedTimeCoin(CollectCallback(), model.id)
                                    }
                                        .showAd(context as Activity)
                                }
                            } else {
                                MineApi.getInstance().collectFixedTimeCoin(CollectCallback(), model.id)
                            }
                        }
                    } else {
                        if (model.needVideo) {
                            if (context is FragmentActivity) {
                                RewardAdPresenter.create(
                                    ""
                                ) {
                                    MineApi.getInstance()
                                        .collectFixedTimeCoin(CollectCallback(), model.id)
                                }
                                    .showAd(context as Activity)
                            }
                        } else {
                            MineApi.getInstance().collectFixedTimeCoin(CollectCallback(), model.id)
                        }
                    }

                }

                EnergyType.FIXED_STEPS.type -> {
                    // When needVideo is set, the step bubble opens a confirm dialog built from
                    // thresholdSteps, totalCoins and valuation (all must be non-null), and
                    // confirming continues in FixedStepListener. Otherwise it collects at once.
                    // Analytics report status 2 for the dialog path and 1 for the direct path.
                    if (model!!.needVideo) {
                        if (context is FragmentActivity) {
                            UmengUtils.onEvent(
                                "click_bubble",
                                UmengEntity("type", "3"),
                                UmengEntity("status", "2")
                            )
                            FixedStepConfirmFragment.newInstance(
                                model.thresholdSteps!!,
                                model.totalCoins!!,
                                model.valuation!!,
                                FixedStepListener()
                            ).show(context as FragmentActivity)
                        }
                    } else {
                        UmengUtils.onEvent(
                            "click_bubble",
                            UmengEntity("type", "3"),
                            UmengEntity("status", "1")
                        )

                        WalkApi.getInstance()
                            .collectFixedStepsCoin(model.energyCount, CollectCallback())
                    }
                }

                EnergyType.FIXED_VIDEO.type -> {
                    // A video bubble always needs a "home_bubble" reward ad; the ad callback logs
                    // video_finish before requesting the coins with collectFixedTimeCoin and the
                    // model id.
                    if (context is FragmentActivity) {
                        RewardAdPresenter.create(
                            "home_bubble"
                        ) {
                            UmengUtils.onEvent(
                                "video_finish",
                                UmengEntity("source", "shipingqipao")
                            )
                            MineApi.getInstance().collectFixedTimeCoin(CollectCallback(), model!!.id)
                        }
                            .showAd(context as FragmentActivity)
                    }
                }
            }
        }
    }

    override fun setViewLayoutId(): Int {
        // Supplies the layout that ViewEnergyBinding binds to.
        return R.layout.view_energy
    }
}
