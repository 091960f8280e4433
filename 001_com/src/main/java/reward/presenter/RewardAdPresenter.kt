/*
 * Shows a rewarded video ad from one of four ad networks (gdt, csj, sigmob and juhe, as keyed for
 * AdConfigHolder.getAdCode) and runs a caller-supplied Runnable once the user has earned the
 * reward. showAd picks the first network from config, and each network's error callback falls back
 * to another: juhe and sigmob fall back to gdt or csj, csj falls back to gdt, and gdt either
 * reloads or falls back to csj. The networks share the rewarded, shown, loaded and retryCount
 * fields, which showAd does not reset, so they carry over across calls on one instance. Giving up
 * posts an AdEvent over EventBus, which this presenter receives in onAdEvent to finish the flow.
 */
package reward.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import app.event.ad.model.AdEvent
import logger.LogUtils
import lib.base.common.util.ToastHelper
import app.util.AdReportUtils
import app.util.LoadingUtils
import app.util.UserSession
import app.util.umeng.UmengUtils
import app.util.config.AdConfigHolder
import com.talmetec.sdk.client.AdError
import com.talmetec.sdk.client.AdRequest
import com.talmetec.sdk.client.video.RewardVideoAdListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dorrivik.guagua.basic.ad.RewardAdToastType
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError as GdtAdError
import com.sigmob.windad.WindAdError
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest
import com.sigmob.windad.rewardedVideo.WindRewardInfo
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener
import java.util.Date
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Instances are built through the Factory companion so that callback and posId are set before
 * showAd runs; the close handlers run callback only after a network has set rewarded to true.
 */
class RewardAdPresenter {

    /**
     * callback
     */
    private var callback: Runnable? = null

    /**
     * rewarded
     */
    private var rewarded: Boolean = false

    /**
     * ad posId
     */
    private var posId: String = ""

    /**
     * shown
     */
    private var shown: Boolean = false

    /**
     * retry count
     */
    private var retryCount: Int = 0

    /**
     * loaded
     */
    private var loaded: Boolean = false

    /**
     * toastType
     */
    private var toastType: RewardAdToastType = RewardAdToastType.DEFAULT

    /**
     * 穿山甲激励视频广告
     */
    private var csjAd: TTRewardVideoAd? = null

    /**
     * 优量汇激励视频广告
     */
    private var gdtAd: RewardVideoAD? = null

    /**
     * handler
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * 显示激励视频广告
     */
    fun showAd(activity: Activity) {
        // Any type that none of the four checks matches falls through to the csj loader.
        val type = AdConfigHolder.nextRewardVideoType()
        Log.d("rewardAdPresenter", "ad type: $type")
        // The isRegistered guard lets showAd run more than once on one instance, since EventBus
        // rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        LoadingUtils.showLoading(activity)
        when {
            AdConfigHolder.isGdtType(type) -> loadGdt(activity)
            AdConfigHolder.isCsjType(type) -> loadCsj(activity)
            AdConfigHolder.isSigmobType(type) -> loadSigmob(activity)
            AdConfigHolder.isJuheType(type) -> loadJuhe(activity)
            else -> loadCsj(activity)
        }
        // Posted on the main-looper handler as a safety net: if no network has reached shown or
        // loaded within 10 seconds, the loading indicator is hidden anyway, while any load still
        // in flight goes on.
        handler.postDelayed(object : Runnable {
            override fun run() {
                // 广告如果没有显示并且没有加载完成, 在10秒后隐藏Loading
                if (!shown && !loaded) {
                    LoadingUtils.hideLoading()
                }
            }
        }, 10000)
    }

    /**
     * 广告事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdEvent(adEvent: AdEvent) {
        // Receives the AdEvent posted when the retry budget runs out, and runs callback without
        // checking rewarded, so the caller is released even though no ad was watched.
        callback?.run()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 加载穿山甲激励视频广告
     */
    private fun loadCsj(activity: Activity, needRetry: Boolean = true) {
        // needRetry true counts one more attempt and loads. False is the give-up path, which marks
        // loaded, hides loading and posts AdEvent to onAdEvent. Only GdtListener.onError passes
        // false, and it does so once retryCount is already 1 or more.
        if (needRetry) retryCount++
        else {
            UmengUtils.onEvent("video_ad_error", "out of retried times")
            loaded = true
            LoadingUtils.hideLoading()
            EventBus.getDefault().post(AdEvent())
            return
        }
        val adCode = AdConfigHolder.getAdCode("csj", posId)
        LogUtils.i("rewardAdPresenter", "video csj code: $adCode")
        val adSlot = AdSlot.Builder()
                .setCodeId(adCode)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("")
                .setMediaExtra("media_extra")
                .setOrientation(1)
                .build()
        // A csj load error hands over to loadGdt, so with csj picked first, a csj failure leaves
        // retryCount at 1 when gdt starts.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {

            override fun onError(code: Int, message: String) {
                UmengUtils.onEventMap("video_ad_error", mapOf("csj" to code.toString()))
                LogUtils.e("rewardAdPresenter", String.format("code: %d, msg: %s", code, message))
                loadGdt(activity)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                LogUtils.i("rewardAdPresenter", "reward video loaded")
                csjAd = ad
                // The interaction listener is set before showRewardVideoAd so that show, reward
                // and close events from that playback all reach it.
                csjAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        LogUtils.i("rewardAdPresenter", "rewardVideoAd show")
                        shown = true
                    }

                    override fun onAdVideoBarClick() {
                        LogUtils.i("rewardAdPresenter", "rewardVideoAd bar click")
                    }

                    override fun onAdClose() {
                        LogUtils.i("rewardAdPresenter", "rewardVideoAd close")
                        LoadingUtils.hideLoading()
                        EventBus.getDefault().unregister(this@RewardAdPresenter)
                        // Closing without a verified reward hides loading and unregisters, but
                        // leaves callback unrun.
                        if (rewarded) callback?.run()
                    }

                    override fun onVideoComplete() {
                        LogUtils.i("rewardAdPresenter", "rewardVideoAd complete")
                    }

                    override fun onVideoError() {
                        LogUtils.i("rewardAdPresenter", "rewardVideoAd error")
                    }

                    override fun onRewardVerify(verified: Boolean, amount: Int, name: String, code: Int, msg: String) {
                        LogUtils.w("rewardAdPresenter", "verify: $verified, amount: $amount, name: $name, errorCode: $code, errorMsg: $msg")
                        // Only a verified reward sets rewarded and reports; an unverified verify
                        // call is only logged.
                        if (verified) {
                            UmengUtils.onEvent("video_ad_reward", "csj")
                            rewarded = true
                            // 广告奖励上报
                            AdReportUtils.report(posId, 1, adCode)
                        }
                    }

                    override fun onSkippedVideo() {
                        LogUtils.i("rewardAdPresenter", "rewardVideoAd has onSkippedVideo")
                    }
                })
                // The ad is shown at once on load and the field is cleared, so a later load cannot
                // show this instance again.
                csjAd?.run {
                    csjAd?.showRewardVideoAd(activity)
                    csjAd = null
                }
            }

            // Caching, not loading, is what marks loaded and shows the toast, so the 10-second
            // timeout still hides loading if the video never finishes caching.
            override fun onRewardVideoCached() {
                LogUtils.i("rewardAdPresenter", "rewardVideoAd video cached")
                loaded = true
                LoadingUtils.hideLoading()
                ToastHelper.show(toastType.content)
            }
        })
        UmengUtils.onEvent("video_start", "csj")
    }

    /**
     * 加载优量汇激励视频广告
     */
    private fun loadGdt(activity: Activity) {
        val adCode = AdConfigHolder.getAdCode("gdt", posId)
        Log.i("rewardAdPresenter", "video gdt code: $adCode")
        // Each call builds a new RewardVideoAD with a new GdtListener, replacing gdtAd, so each
        // load gets its own dropped flag.
        gdtAd = RewardVideoAD(activity.application, adCode, GdtListener(activity, adCode))
        gdtAd?.loadAD()
        UmengUtils.onEvent("video_start", "gdt")
    }

    /**
     * 加载聚合激励视频广告
     */
    private fun loadJuhe(activity: Activity) {
        val adCode = AdConfigHolder.getAdCode("juhe", posId)
        Log.i("rewardAdPresenter", "video juhe code: $adCode")
        val adRequest = AdRequest.Builder(activity)
                .setCodeId(adCode)
                .setUserID(UserSession.getUserId())
                .build()
        // Unlike the other loaders, juhe grants the reward when the video completes, and runs
        // callback only on dismiss.
        adRequest.loadRewardVideoAd(object : RewardVideoAdListener {
            override fun onAdShow() {
                LogUtils.i("rewardAdPresenter", "rewardVideoAd show")
                LoadingUtils.hideLoading()
                shown = true
            }

            // 视频播放完成时下发奖励
            override fun onAdVideoCompleted() {
                LogUtils.i("rewardAdPresenter", "rewardVideoAd completed")
                UmengUtils.onEvent("video_ad_reward", "juhe")
                rewarded = true
                AdReportUtils.report(posId, 4, adCode)
            }

            override fun onAdClicked() {
                LogUtils.i("rewardAdPresenter", "rewardVideoAd click")
            }

            /**
             * 广告关闭时执行奖励回调并释放资源
             */
            override fun onAdDismissed() {
                LogUtils.i("rewardAdPresenter", "rewardVideoAd dismissed")
                LoadingUtils.hideLoading()
                EventBus.getDefault().unregister(this@RewardAdPresenter)
                if (rewarded) callback?.run()
                // The request is recycled only after the reward callback has run, on the dismiss
                // path.
                adRequest.recycle()
            }

            override fun onAdExposure() {
                LogUtils.i("rewardAdPresenter", "rewardVideoAd exposure")
            }

            /**
             * 广告失败时改用穿山甲广告
             */
            override fun onAdError(error: AdError?) {
                UmengUtils.onEventMap("video_ad_error", mapOf("juhe" to error?.errorCode?.toString()))
                LogUtils.e("rewardAdPresenter", error?.toString())
                // A juhe error falls back to csj with needRetry left true, which counts one more
                // attempt in retryCount.
                loadCsj(activity)
            }
        })
    }

    /**
     * 加载sigmob激励视频广告
     */
    private fun loadSigmob(activity: Activity) {
        val adCode = AdConfigHolder.getAdCode("sigmob", posId)
        Log.i("rewardAdPresenter", "video sigmob code: $adCode")
        // The sigmob object is a shared singleton, so this listener is cleared on close, load
        // error and play error to stop it from handling events for a later request.
        val sigmobAd = WindRewardedVideoAd.sharedInstance()
        val request = WindRewardAdRequest(adCode, UserSession.getUserId(), null)
        sigmobAd.setWindRewardedVideoAdListener(object : WindRewardedVideoAdListener {
            override fun onVideoAdClicked(placeId: String?) {
                Log.i("rewardAdPresenter", "onVideoAdClicked: $placeId")
            }

            override fun onVideoAdLoadSuccess(placeId: String?) {
                Log.i("rewardAdPresenter", "onVideoAdLoadSuccess: $placeId")
                // Shows only when the SDK reports the code as ready; otherwise a load success ends
                // with nothing shown and loading stays up until the 10-second timeout.
                val isReady = sigmobAd.isReady(adCode)
                Log.i("rewardAdPresenter", "isReady: $isReady")
                if (isReady) {
                    ToastHelper.show(toastType.content)
                    sigmobAd.show(activity, request)
                }
            }

            override fun onVideoAdClosed(info: WindRewardInfo?, placeId: String?) {
                Log.i("rewardAdPresenter", "onVideoAdClosed: $placeId, $info")
                LoadingUtils.hideLoading()
                EventBus.getDefault().unregister(this@RewardAdPresenter)
                // Sigmob grants the reward, reports it and runs callback all at once on close, and
                // only when the close info marks the video complete.
                if (info != null && info.isComplete) {
                    UmengUtils.onEvent("video_ad_reward", "sigmob")
                    rewarded = true
                    AdReportUtils.report(posId, 3, adCode)
                    callback?.run()
                }
                sigmobAd.setWindRewardedVideoAdListener(null)
            }

            override fun onVideoAdLoadError(error: WindAdError?, placeId: String?) {
                Log.i("rewardAdPresenter", "onVideoAdLoadError: $placeId, $error")
                UmengUtils.onEventMap("video_ad_error", mapOf("sigmob" to error?.errorCode?.toString()))
                sigmobAd.setWindRewardedVideoAdListener(null)
                // A sigmob load error falls back to gdt without touching retryCount.
                loadGdt(activity)
            }

            override fun onVideoAdPlayEnd(placeId: String?) {
                Log.i("rewardAdPresenter", "onVideoAdPlayEnd: $placeId")
            }

            override fun onVideoAdPlayError(error: WindAdError?, placeId: String?) {
                Log.i("rewardAdPresenter", "onVideoAdPlayError: $placeId, $error")
                sigmobAd.setWindRewardedVideoAdListener(null)
            }

            override fun onVideoAdPlayStart(placeId: String?) {
                Log.i("rewardAdPresenter", "onVideoAdPlayStart: $placeId")
                shown = true
            }

            override fun onVideoAdPreLoadFail(placeId: String) {
                Log.i("rewardAdPresenter", "onVideoAdPreLoadFail: $placeId")
            }

            override fun onVideoAdPreLoadSuccess(placeId: String?) {
                Log.i("rewardAdPresenter", "onVideoAdPreLoadSuccess: $placeId")
                // Preload success, not load success, marks loaded here, which stops the 10-second
                // timeout from hiding loading.
                loaded = true
                LoadingUtils.hideLoading()
            }
        })
        sigmobAd.loadAd(activity, request)
        UmengUtils.onEvent("video_start", "sigmob")
    }

    /**
     * Inner class, so it reads and writes the presenter's shared fields and uses its handler; one
     * is made for each gdt load.
     */
    inner class GdtListener(private val activity: Activity, private val adCode: String) : RewardVideoADListener {

        /**
         * Set once GdtReloadTask has moved on to csj or given up, so this ad is not shown when it
         * caches late.
         */
        private var dropped = false

        override fun onADClick() {
            Log.i("rewardAdPresenter", "onADClick")
        }

        override fun onADClose() {
            Log.i("rewardAdPresenter", "onADClose")
            LoadingUtils.hideLoading()
            EventBus.getDefault().unregister(this@RewardAdPresenter)
            // Closing runs callback only if onReward has already set rewarded during this
            // playback.
            if (rewarded) callback?.run()
        }

        override fun onADExpose() {
            Log.i("rewardAdPresenter", "onADExpose")
        }

        override fun onADLoad() {
            // Adds the gap between the ad's expireTimestamp and elapsedRealtime to the wall clock,
            // so the expiry is logged as a calendar date.
            val expireTime = System.currentTimeMillis() + gdtAd!!.expireTimestamp - SystemClock.elapsedRealtime()
            Log.i("rewardAdPresenter", "load ad success ! expireTime = ${Date(expireTime)}")
            // Loading alone does not show the ad; if onVideoCached has not led to a show within 4
            // seconds, GdtReloadTask retries or moves on.
            handler.postDelayed(GdtReloadTask(), 4000)
        }

        override fun onADShow() {
            Log.i("rewardAdPresenter", "onADShow")
            shown = true
        }

        override fun onError(error: GdtAdError?) {
            // For error code 6000 the message text is reported instead of the code.
            UmengUtils.onEventMap("video_ad_error", mapOf("gdt" to (if (error?.errorCode?.toString() == "6000") error?.errorMsg else error?.errorCode?.toString())))
            Log.e("rewardAdPresenter", "onError, error code: ${error?.errorCode}, error msg: ${error?.errorMsg}")
            // With retryCount 0, retryCount < 1 is true, so csj is tried and retryCount becomes 1.
            // With retryCount 1 or more, for example csj failed and then gdt failed, false is
            // passed and loadCsj gives up.
            loadCsj(activity, retryCount < 1)
        }

        override fun onReward() {
            UmengUtils.onEvent("video_ad_reward", "gdt")
            Log.i("rewardAdPresenter", "onReward")
            rewarded = true
            AdReportUtils.report(posId, 2, adCode)
        }

        override fun onVideoCached() {
            Log.i("rewardAdPresenter", "onVideoCached")
            // Once GdtReloadTask has moved on, a late cache must not show a second ad on top of
            // the fallback.
            if (dropped) return
            loaded = true
            LoadingUtils.hideLoading()
            ToastHelper.show(toastType.content)
            gdtAd?.showAD()
        }

        override fun onVideoComplete() {
            Log.i("rewardAdPresenter", "onVideoComplete")
        }

        inner class GdtReloadTask : Runnable {
            override fun run() {
                // 广告仍未显示时, 按重试次数重新加载或改用穿山甲广告
                if (!shown) {
                    // On the first timeout retryCount is 0, so gdt reloads and retryCount becomes
                    // 1. If the reload also times out, dropped is set and csj is tried, taking
                    // retryCount to 2. Any later timeout of a gdt load marks loaded and posts
                    // AdEvent.
                    dropped = retryCount >= 1
                    if (retryCount == 1) loadCsj(activity)
                    else if (retryCount > 1) {
                        loaded = true
                        LoadingUtils.hideLoading()
                        EventBus.getDefault().post(AdEvent())
                    } else {
                        Log.i("rewardAdPresenter", "onADReload")
                        retryCount++
                        gdtAd?.loadAD()
                    }
                }
            }
        }
    }

    /**
     * checkInPosId is a posId value that callers can pass as pos.
     */
    companion object Factory {

        const val checkInPosId = "check_in"

        @JvmStatic
        fun create(pos: String = "single", onRewardRunnable: Runnable) = RewardAdPresenter().also {
            it.callback = onRewardRunnable
            it.posId = pos
        }

        @JvmStatic
        fun createWithToast(pos: String, listener: Runnable, toastType: RewardAdToastType) = RewardAdPresenter().also {
            it.callback = listener
            it.posId = pos
            it.toastType = toastType
        }
    }
}
