/*
 * Runs a vertically paging short-video feed: a ViewPager2 backed by SmallVideoDetailAdapter plays
 * one video per page, and an ad placeholder follows every 20th video until a draw-feed express ad
 * renders into it. Page selection drives the flow. It updates the overlay, restores the local like
 * state from MMKV, starts playback in the page's JzvdStdTikTok, fetches another page when fewer
 * than five items lie ahead, and polls the fixed-time coin endpoint. Playback callbacks run a
 * per-second watch counter, and a stretch of at least 7 seconds is reported, at most 5 times a
 * day. A FoxCustomerTm ad backs the box icon, and the avatar's red-pack label leads to a reward ad
 * followed by coin collection.
 */
package com.dorrivik.guagua.smallvideo

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lechuan.midunovel.base.util.FoxBaseCommonUtils
import com.lechuan.midunovel.base.util.FoxBaseGsonUtil
import com.lechuan.midunovel.view.FoxCustomerTm
import com.lechuan.midunovel.view.FoxNsTmListener
import com.lechuan.midunovel.view.video.bean.FoxResponseBean
import com.dorrivik.guagua.AppApplication
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment
import com.dorrivik.guagua.basic.gold.CoinCollectionType
import com.dorrivik.guagua.customView.jzvd.Jzvd
import com.dorrivik.guagua.customView.jzvd.OnVideoListener
import com.dorrivik.guagua.customView.jzvd.tiktok.JzvdStdTikTok
import com.dorrivik.guagua.customView.jzvd.tiktok.TikTokJzvd
import com.dorrivik.guagua.database.AppDatabase
import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean
import com.dorrivik.guagua.home.api.HomeApi
import com.dorrivik.guagua.mine.api.MineApi
import com.dorrivik.guagua.mine.api.bean.FixedTimeCoinBean
import com.dorrivik.guagua.smallvideo.adapter.SmallVideoDetailAdapter
import com.dorrivik.guagua.smallvideo.bean.VideoDataBean
import com.dorrivik.guagua.video.api.VideoApi
import com.dorrivik.network_api.errorhandler.ExceptionHandle
import com.dorrivik.wtjs.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import de.hdodenhof.circleimageview.CircleImageView
import app.video.entity.VideoId
import e.app.main.request.RequestTracker
import reward.presenter.RewardAdPresenter
import app.lib.common.util.NumberFormatUtils
import app.util.DateUtils
import app.util.LoadingUtils
import app.util.UserSession
import e.app.main.util.VideoHistoryUtils
import app.util.umeng.UmengUtils
import app.network.base.observer.ApiObserver
import app.network.base.response.BaseResponse
import e.bus.core.message.BusEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import app.wallet.core.event.BalanceEvent
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit

class SmallVideoFragment : Fragment() {

    /**
     * Load-more is switched off in the adapter because onPageSelected decides when to fetch the
     * next page.
     */
    private val adapter = SmallVideoDetailAdapter().apply {
        loadMoreModule.isEnableLoadMore = false
    }

    /**
     * Holds the first-run swipe-hint countdown started in initData, kept so the callback can
     * dispose itself.
     */
    private var timerDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Holds the per-second watch counter, which startProgressTimer disposes and replaces on every
     * call.
     */
    private var progressDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Counts seconds of the current timer run, is read by stopProgressTimer, and is reset to 0
     * only when a report request finishes.
     */
    var watchCount = 0
    /**
     * Together with currentVideoUrl, this is set in videoComplete after more than 5 s of play. It
     * stops a following videoPlaying for the same URL from being forwarded until the next
     * videoStart clears it.
     */
    var skipPlayFlag = false
    var currentVideoUrl = ""
    /**
     * Running total of videos received across all pages, never reset, so ad slots land after every
     * 20th video overall, not every 20th per page.
     */
    private var itemCount = 0
    var pageLoadCount = 0
    /**
     * Adapter index the most recently created ad placeholder will occupy after its page is
     * appended.
     */
    private var nextAdPosition = 0

    private var requestTracker: RequestTracker? = null

    private var foxAdManager: FoxCustomerTm? = null
    private var foxAdData: FoxResponseBean.DataBean? = null

    /**
     * Works as a one-shot switch: when false, the next onResume skips resuming playback and then
     * sets it back to true. setPlayable writes it.
     */
    var autoResumeEnabled = true

    /**
     * Last page index reported by onPageSelected; the iv_praise handler reads the item from here.
     */
    private var currentPosition: Int = 0
    /**
     * Wall-clock millis at which the next fixed-time coin unlocks, or null when no countdown is
     * pending.
     */
    private var nextCoinTime: Long? = null
    /**
     * Turns false once the server reports a coin as ready, which stops further polling until
     * collectFixedTimeCoin succeeds and sets it true again.
     */
    private var coinCollectable = true
    /**
     * Id of the first coin from the last poll, passed to the collect request.
     */
    private var fixedTimeCoinId: Long? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_small_video_detail, container, false)
    }

    /**
     * Releases every Jzvd player and destroys the FoxCustomerTm manager when the fragment goes
     * away.
     */
    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        releaseFoxAd()
    }

    /**
     * Showing or hiding through a FragmentTransaction does not call onPause/onResume, so playback
     * is paused and resumed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(TAG, "onHiddenChanged: $hidden")
        if (!hidden) {
            TikTokJzvd.goOnPlayOnResume()
        } else {
            TikTokJzvd.goOnPlayOnPause()
        }
    }

    override fun onPause() {
        super.onPause()
        TikTokJzvd.goOnPlayOnPause()
    }

    /**
     * Playback resumes only while the fragment is visible and not held back by setPlayable(false).
     * The flag is then reset, so the hold applies to a single resume.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden && autoResumeEnabled) {
            TikTokJzvd.goOnPlayOnResume()
        }

        autoResumeEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Registers the page callback and click handlers first, then attaches the adapter. After that
     * it starts the FoxCustomerTm load, the first video page and initData, in that order.
     */
    private fun initViews() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
            .setEnableRefresh(false)

        requireView().findViewById<ViewPager2>(R.id.view_pager).apply {
            // Keeps neighbouring pages bound so findViewWithTag, which looks up a page's view by
            // its position string, can find pages next to the current one.
            offscreenPageLimit = 3
            orientation = ViewPager2.ORIENTATION_VERTICAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    val data = this@SmallVideoFragment.adapter.data[position]
                    // For an ad page, playback is paused and the author, title and praise views
                    // are hidden.
                    if (data.isAd) {
                        // 是广告
                        TikTokJzvd.goOnPlayOnPause()
                        requireView().findViewById<ImageView>(R.id.iv_user_head).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_user_name).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_detail_title).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_praise).visibility =
                            View.GONE
                        requireView().findViewById<ImageView>(R.id.iv_praise).visibility =
                            View.GONE
                        // If the ad has not rendered yet, the page stays empty and this selection
                        // skips the load-more check and the coin poll below.
                        data.adBean ?: return
                        val viewParent =
                            requireView().findViewById<ViewPager2>(R.id.view_pager)
                                .findViewWithTag<ViewGroup>(position.toString())
                        // An express ad view can have only one parent. Its current parent is
                        // emptied first, and then it is put into this page's container; e.g. a
                        // view left in another page's container is moved here.
                        val ad = data.adBean as TTNativeExpressAd
                        Log.e(
                            TAG,
                            "ad view: ${ad.expressAdView}, ad parent: ${ad.expressAdView.parent}"
                        )
                        if (ad.expressAdView.parent == null) {
                            viewParent?.removeAllViews()
                            viewParent?.addView(ad.expressAdView)
                        } else {
                            (ad.expressAdView.parent as ViewGroup).removeAllViews()
                            viewParent?.removeAllViews()
                            viewParent?.addView(ad.expressAdView)
                        }
                        // An ad page is reported to the host listener as playing.
                        videoListener?.videoPlaying()
                    } else {
                        // 不是广告
                        if (data.loveCount == 0) {
                            // A zero count is replaced once by a random value in 800..11999, since
                            // nextInt's upper bound is exclusive. It is stored on the bean so it
                            // stays the same while that bean lives.
                            data.loveCount = ThreadLocalRandom.current().nextInt(800, 12000)
                        }
                        requireView().findViewById<ImageView>(R.id.iv_user_head).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_user_name).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_detail_title).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_praise).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.iv_praise).visibility =
                            View.VISIBLE

                        // Likes live only in MMKV under a per-video key. When the key is set, the
                        // shown count is loveCount + 1 and the bean is left unchanged, e.g. 950 is
                        // displayed as format(951).
                        val key = "like:${data.videoId}"
                        if (MMKV.defaultMMKV().getBoolean(key, false)) {
                            requireView().findViewById<LottieAnimationView>(R.id.starLottie).visibility =
                                View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.starImage).visibility =
                                View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.hearts).text = NumberFormatUtils.format(
                                data.loveCount.inc()
                            )
                        } else {
                            requireView().findViewById<LottieAnimationView>(R.id.starLottie).visibility =
                                View.INVISIBLE
                            requireView().findViewById<ImageView>(R.id.starImage).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.hearts).text = NumberFormatUtils.format(
                                data.loveCount
                            )
                        }

                        // The avatar is loaded only while the fragment is attached to a context.
                        this@SmallVideoFragment.context?.let {
                            com.bumptech.glide.Glide.with(it)
                                .load(data.authorAvatarUrl)
                                .placeholder(R.drawable.ic_baseline_account_circle_24)
                                .into(requireView().findViewById<CircleImageView>(R.id.head_icon))
                        }

                        Log.e(
                            "excludedId--",
                            data.videoId.toString()
                        )
                        playVideo(data, position)
                    }

                    // Fetches more once the selected page is within five of the end; e.g. with 20
                    // items, selecting position 16 gives 21 > 20 and triggers a load.
                    if (position + 5 > this@SmallVideoFragment.adapter.data.size) {
                        loadVideoList()
                    }

                    // Coin polling runs only when isShowAll is on, which matches the red-pack
                    // label being hidden in initViews otherwise.
                    if (AppApplication.getInstance().isShowAll) {
                        fetchFixedTimeCoins()
                    }
                }
            })
        }

        // The box opens the banner's activity only after a parsed ad with a non-empty activityUrl
        // has arrived, and the click is reported before the page opens.
        requireView().findViewById<ImageView>(R.id.iv_box).setOnClickListener {

            if (foxAdManager != null) {
                if (foxAdData != null && !FoxBaseCommonUtils.isEmpty(
                        foxAdData!!.activityUrl
                    )
                ) {
                    foxAdManager!!.adClicked()
                    foxAdManager!!.openFoxActivity(foxAdData!!.activityUrl)
                }
            }


        }

        // Acts only while the red-pack label is visible. It hands collectFixedTimeCoin to
        // RewardAdPresenter as a Runnable and shows the reward ad.
        requireView().findViewById<CircleImageView>(R.id.head_icon).setOnClickListener {
            if (requireView().findViewById<TextView>(R.id.tv_redpack)?.visibility == View.VISIBLE) {
                RewardAdPresenter.create("", Runnable {
                    collectFixedTimeCoin()
                }).showAd(requireActivity())
            }
        }

        // Liking stores the MMKV flag, shows loveCount + 1, swaps the static star for the Lottie
        // view and plays it. The index check stops a read past the adapter's items.
        requireView().findViewById<ImageView>(R.id.starImage).setOnClickListener {
            val viewPager2 = requireView().findViewById<ViewPager2>(R.id.view_pager)
            val curIndex = viewPager2.currentItem
            if (adapter.itemCount <= curIndex) {
                return@setOnClickListener
            }
            val item = adapter.getItem(curIndex)
            MMKV.defaultMMKV().encode("like:${item.videoId}", true)
            requireView().findViewById<TextView>(R.id.hearts).text = NumberFormatUtils.format(
                item.loveCount.inc()
            )
            it.visibility = View.INVISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.starLottie).visibility =
                View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.starLottie).playAnimation()
        }

        // Unliking removes the MMKV key, shows the unchanged loveCount and swaps back to the
        // static star.
        requireView().findViewById<LottieAnimationView>(R.id.starLottie).setOnClickListener {
            val viewPager2 = requireView().findViewById<ViewPager2>(R.id.view_pager)
            val curIndex = viewPager2.currentItem
            if (adapter.itemCount <= curIndex) {
                return@setOnClickListener
            }

            val item = adapter.getItem(curIndex)
            MMKV.defaultMMKV().removeValueForKey("like:${item.videoId}")
            requireView().findViewById<TextView>(R.id.hearts).text = NumberFormatUtils.format(
                item.loveCount
            )
            it.visibility = View.INVISIBLE

            requireView().findViewById<ImageView>(R.id.starImage).visibility = View.VISIBLE
        }

        if (!AppApplication.getInstance().isShowAll) {
            val textView = requireView().findViewById<TextView>(R.id.tv_redpack)
            textView?.visibility = View.INVISIBLE
        }
        // The adapter is attached only after the callback and listeners exist, so the first page
        // selection finds everything wired.
        requireView().findViewById<ViewPager2>(R.id.view_pager).adapter = adapter

        initFoxAd()
        loadVideoList()
        initData()
    }


    /**
     * Returns early while a countdown is still running or while a ready coin waits for collection;
     * e.g. with nextCoinTime = now + 30000 the difference is -30000 and nothing is sent.
     */
    private fun fetchFixedTimeCoins() {
        if (nextCoinTime != null &&
            (System.currentTimeMillis() - nextCoinTime!!) < 0
        ) {
            return
        }
        if (!coinCollectable) {
            return
        }

        MineApi.getInstance()
            .getSmallVideoFixedTimeCoins(object :
                ApiObserver<BaseResponse<List<FixedTimeCoinBean>>>(null) {
                override fun onFailure(e: ExceptionHandle.ResponseThrowable) {
                    Log.e(TAG, e.message, e)
                }

                override fun onNext(r: BaseResponse<List<FixedTimeCoinBean>>) {
                    val coins = r.data
                    if (coins.isNullOrEmpty()) {
                        return
                    }
                    // Only the first coin in the response is used.
                    val coin = coins[0]

                    // A null wait means the coin is ready: the label is shown, the countdown
                    // cleared and polling stopped. Otherwise the label is hidden and the unlock
                    // time scheduled, e.g. now = 1,000,000 ms plus a wait of 60,000 gives
                    // 1,060,000.
                    if (coin.millisUntilAvailable == null) {
                        val textView = this@SmallVideoFragment.view?.findViewById<TextView>(R.id.tv_redpack)
                        textView?.visibility = View.VISIBLE
                        nextCoinTime = null
                        coinCollectable = false
                    } else {
                        val textView = this@SmallVideoFragment.view?.findViewById<TextView>(R.id.tv_redpack)
                        textView?.visibility = View.INVISIBLE
                        nextCoinTime =
                            System.currentTimeMillis() + coin.millisUntilAvailable!!
                    }
                    fixedTimeCoinId = coin.id
                }
            })
    }

    private fun initFoxAd() {
        // Creates the manager, registers a listener that keeps the parsed ad data, then requests
        // an ad with the current user id.
        foxAdManager = FoxCustomerTm(context)
        foxAdManager?.let {
            it.setAdListener(object : FoxNsTmListener {
                override fun onReceiveAd(result: String) {
                    Log.d("========", "onReceiveAd:$result")
                    if (!FoxBaseCommonUtils.isEmpty(result)) {
                        val bean = FoxBaseGsonUtil.GsonToBean(
                            result,
                            FoxResponseBean.DataBean::class.java
                        )
                        if (bean != null) {
                            foxAdData = bean
                        }
                        // Exposure is reported for any non-empty result, even when parsing
                        // returned null and foxAdData kept its earlier value.
                        foxAdManager!!.adExposed()
                    }
                }

                override fun onFailedToReceiveAd() {
                    Log.d("========", "onFailedToReceiveAd")
                }

                override fun onAdActivityClose(url: String) {
                    Log.d("========", "onAdActivityClose$url")

                    // A non-empty URL passed back on close is shown as a short toast.
                    if (!FoxBaseCommonUtils.isEmpty(url)) {
                        ToastUtils.showShort(url)
                    }
                }
            })
        }
        foxAdManager?.loadAd(0, UserSession.getUserId())
    }

    private fun releaseFoxAd() {
        foxAdManager?.destroy()
    }

    /**
     * Shows a loading overlay that both outcomes dismiss.
     */
    private fun collectFixedTimeCoin() {
        context?.let {
            LoadingUtils.show(it)
        }
        MineApi
            .getInstance()
            .collectFixedTimeCoin(object :
                ApiObserver<BaseResponse<FixedCoinCollectionResultBean>>(null) {
                override fun onFailure(e: ExceptionHandle.ResponseThrowable) {
                    e.printStackTrace()
                    LoadingUtils.dismiss()
                }

                override fun onNext(r: BaseResponse<FixedCoinCollectionResultBean>) {
                    LoadingUtils.dismiss()
                    // When data is null, the method returns after the dismiss. coinCollectable
                    // stays false and the label stays visible, so the user can tap again.
                    val collectResult = r.data ?: return
                    this@SmallVideoFragment.view?.findViewById<TextView>(R.id.tv_redpack)?.visibility =
                        View.INVISIBLE
                    // The balance is posted sticky, so subscribers that register later still get
                    // the latest total and valuation.
                    EventBus.getDefault().postSticky(
                        BalanceEvent(collectResult.totalCoins, collectResult.valuation)
                    )
                    CoinCollectionResultFragment.newInstance(
                        3, null, null, collectResult.copy(),
                        CoinCollectionType.NORMAL, normalCollectDoubleListener = {
                        }
                    )
                        .show(requireActivity(), "")
                    // Re-enables polling, so the next page selection asks for the following coin.
                    coinCollectable = true
                }
            }, fixedTimeCoinId)
    }

    /**
     * Sends the excluded-id string from VideoHistoryUtils with the request, then appends the
     * returned page, with ad placeholders mixed in, on the UI thread.
     */
    private fun loadVideoList() {
        val excludedIdList: String = VideoHistoryUtils.getExcludedIdList()

        VideoApi.getSmallVideoList(
            excludedIdList,
            object : ApiObserver<BaseResponse<List<VideoDataBean>?>>(null) {
                override fun onFailure(e: ExceptionHandle.ResponseThrowable) {
                    Log.e("small video", "get video data error", e)
                }

                override fun onNext(r: BaseResponse<List<VideoDataBean>?>) {
                    // Empty pages are ignored, and results are applied only while the host
                    // activity is alive, since the adapter gets modified.
                    if (CollectionUtils.isNotEmpty(r.data) && ActivityUtils.isActivityAlive(activity)) {
                        activity?.runOnUiThread(object : Runnable {
                            override fun run() {
                                r.data?.let {
                                    val result = arrayListOf<VideoDataBean>()
                                    for (item in it) {
                                        itemCount++
                                        result.add(item)
                                        //每20条添加一个广告位
                                        if (itemCount % 20 == 0) {
                                            val bean =
                                                VideoDataBean(isAd = true)
                                            // The slot's index in the list once this page is
                                            // added; the ad listener checks it against the list.
                                            nextAdPosition = adapter.data.size + result.size
                                            // The ad is requested before the page reaches the
                                            // adapter. The listener's bounds checks skip any
                                            // callback that arrives before addData; e.g. with 40
                                            // items, a 10-video page and itemCount at 15
                                            // beforehand, the 5th video makes 20 and the slot
                                            // index is 40 + 5 = 45.
                                            loadFeedAd(nextAdPosition)
                                            result.add(bean)
                                        }
                                    }
                                    // Appends videos and placeholders in order, keeping each
                                    // placeholder at the index computed for it.
                                    adapter.addData(result)
                                    pageLoadCount++
                                }
                            }
                        })
                    }
                }
            }
        )
    }

    /**
     * Builds a slot sized to the full screen that asks for two ads; the listener is bound to the
     * placeholder index and uses only the first ad.
     */
    private fun loadFeedAd(index: Int) {
        val adSlot: AdSlot = AdSlot.Builder().setCodeId("YOUR_CODE_ID")
            .setSupportDeepLink(true).setAdCount(2)
            .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth().toFloat(), ScreenUtils.getScreenHeight().toFloat())
            .setImageAcceptedSize(640, 320).build()
        TTAdSdk.getAdManager().createAdNative(context)
            .loadExpressDrawFeedAd(adSlot, AdLoadListener(this, index))
    }

    /**
     * Creates the tracker used for watch reports, wires the extra buttons and shows the first-run
     * swipe hint.
     */
    fun initData() {
        requestTracker = RequestTracker()

        // A no-op listener still makes iv_more clickable, so taps on it stop there.
        requireView().findViewById<ImageView>(R.id.iv_more).setOnClickListener(NoOpClickListener)
        // This toggle changes the bean itself and is separate from the MMKV star like; e.g. 950
        // goes to 951 and then back to 950.
        requireView().findViewById<ImageView>(R.id.iv_praise).setOnClickListener {
            val data: VideoDataBean =
                adapter.data[currentPosition]
            data.isLikeAdded = !data.isLikeAdded
            if (data.isLikeAdded) {
                data.loveCount = data.loveCount.inc()
            } else {
                data.loveCount = data.loveCount.dec()
            }
            requireView().findViewById<TextView>(R.id.tv_praise).text =
                data.loveCount.toString()
        }
        // The hint stays until it is tapped or the countdown ends, and either way stores false so
        // it never shows again.
        if (SPUtils.getInstance().getBoolean("is_first_show_smallvideo", true)) {
            val up_anim: AnimationSet =
                AnimationUtils.loadAnimation(context, R.anim.up_anim) as AnimationSet
            requireView().findViewById<ImageView>(R.id.up_iv)?.startAnimation(up_anim)
            requireView().findViewById<FrameLayout>(R.id.next_tips_ll)?.visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.next_tips_ll)?.setOnClickListener {
                requireView().findViewById<FrameLayout>(R.id.next_tips_ll)?.visibility =
                    View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.up_iv)?.clearAnimation()
                SPUtils.getInstance().put("is_first_show_smallvideo", false)
            }
            // The interval emits 0, 1, 2… one second apart starting after one second, so 3 - aLong
            // first drops below 0 at aLong = 4, about five seconds after subscribing.
            timerDisposable =
                io.reactivex.Observable.interval(1, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
                    override fun accept(aLong: Long) {
                        if ((3 - aLong).toInt() < 0) {
                            if (timerDisposable != null) {
                                timerDisposable!!.dispose()
                            }
                            view?.findViewById<FrameLayout>(R.id.next_tips_ll)?.visibility =
                                View.INVISIBLE
                            view?.findViewById<ImageView>(R.id.up_iv)?.clearAnimation()
                            SPUtils.getInstance().put("is_first_show_smallvideo", false)
                        }
                    }
                })
        }
    }

    /**
     * Restarting disposes the previous run, so the count starts over. The first emission is 0
     * after one second, so after 8 seconds watchCount is 7.
     */
    private fun startProgressTimer() {
        progressDisposable?.dispose()
        progressDisposable = io.reactivex.Observable.interval(1, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
            override fun accept(aLong: Long) {
                watchCount = aLong.toInt()
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun stopProgressTimer() {
        // Stopping at under 7 seconds sends nothing and leaves watchCount as it is, until the next
        // run overwrites it.
        progressDisposable?.dispose()
        if (watchCount < 7) {
            return
        }

        // The daily cap uses a key built from today's date, so the count starts at zero each day.
        val todayKey = "update_small_video_count-${DateUtils.getTodayString()}"
        var updateCount = MMKV.defaultMMKV().getInt(todayKey, 0)
        if (updateCount >= 5) {
            return
        }

        // The counter goes up before the request, so failed reports still use up one of the 5
        // daily slots.
        MMKV.defaultMMKV().encode(todayKey, updateCount.inc())
        HomeApi.getInstance().updateWatching(watchCount.toString(), "2",
            object :
                ApiObserver<BaseResponse<Any>>(requestTracker) {
                // A successful report posts UPDATE_WATCHING on the bus for other screens, and both
                // outcomes reset watchCount.
                override fun onNext(r: BaseResponse<Any>) {
                    EventBus.getDefault().post(
                        BusEvent(
                            BusEvent.UPDATE_WATCHING,
                            null
                        )
                    )
                    watchCount = 0
                }

                override fun onFailure(e: ExceptionHandle.ResponseThrowable) {
                    watchCount = 0
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showVideoInfo(videoData: VideoDataBean?) {
        requireView().findViewById<TextView>(R.id.tv_detail_title)?.text =
            videoData?.title
        requireView().findViewById<TextView>(R.id.tv_user_name)?.text =
            "@${videoData?.videoAuthor}"
    }

    /**
     * Host listener that receives playback events forwarded from the current video and from ad
     * pages.
     */
    var videoListener: OnVideoListener? = null

    fun setOnVideoListener(listener: OnVideoListener?) {
        videoListener = listener
    }

    /**
     * Passing false makes the next onResume skip auto-resume once.
     */
    fun setPlayable(playable: Boolean) {
        autoResumeEnabled = playable
    }

    /**
     * Looks up the selected page's view by its position tag. If that page is not bound yet,
     * nothing plays and the id is not recorded.
     */
    private fun playVideo(videoData: VideoDataBean, pos: Int) {
        showVideoInfo(videoData)

        val itemView = requireView().findViewById<ViewPager2>(R.id.view_pager)
            .findViewWithTag<View>(pos.toString())

        itemView?.let {
            val view = it.findViewById<JzvdStdTikTok>(R.id.video_view)
            Log.e("startVideo--", view.hashCode().toString())
            // Each selection installs a new listener on the player, replacing the one set on an
            // earlier visit to this view.
            view.setOnVideoListener(object : OnVideoListener {
                // Start time of this listener's playback, used by videoComplete to require more
                // than 5 s of play.
                var playTime: Long = 0
                override fun videoStart() {
                    UmengUtils.onEvent("mvideo_play_view")
                    skipPlayFlag = false
                    videoListener?.videoStart()
                    playTime = System.currentTimeMillis()
                    startProgressTimer()
                }

                override fun videoPlaying() {
                    // A videoPlaying that follows a counted completion of the same URL is
                    // swallowed. Any other one clears the flag, is forwarded, and restarts the
                    // watch counter from zero.
                    if (currentVideoUrl == videoData.videoUrl) {
                        if (skipPlayFlag) {
                            return
                        }
                        skipPlayFlag = false
                    } else {
                        skipPlayFlag = false
                    }
                    videoListener?.videoPlaying()
                    startProgressTimer()
                }

                override fun videoPause() {
                    videoListener?.videoPause()
                    stopProgressTimer()
                }

                override fun videoComplete() {
                    // Completion counts only when more than 5000 ms have passed since videoStart.
                    // It then marks this URL so the next videoPlaying is swallowed; the watch
                    // timer keeps running.
                    if (playTime > 0) {
                        if (System.currentTimeMillis() - playTime > 5000) {
                            skipPlayFlag = true
                            currentVideoUrl = videoData.videoUrl.toString()
                            videoListener?.videoComplete()
                        }
                    }
                }

                override fun videoError() {
                    videoListener?.videoError()
                    stopProgressTimer()
                }

                override fun videoRelease() {
                    videoListener?.videoRelease()
                    stopProgressTimer()
                }
            })
            view.startVideoAfterPreloading()

            // The video id is written to AppDatabase after playback starts.
            val videoId = VideoId()
            videoId.setVideoId(videoData.videoId)
            AppDatabase.insertVideoId(videoId)
        }
    }

    /**
     * Ties one feed-ad request to its placeholder index. A load error removes the placeholder if
     * the index is still inside the list.
     */
    private class AdLoadListener(
        private val fragment: SmallVideoFragment,
        private val index: Int
    ) : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String?) {
            Log.e(TAG, "load add error, message: ${message}, code: $code")
            if (index < fragment.adapter.data.size) {
                fragment.adapter.removeAt(index)
            }
        }

        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
            Log.e(TAG, "get ${ads?.size} ads")
            // Only the first ad is rendered, and the render result arrives in
            // AdInteractionListener.
            if (ads.isNullOrEmpty()) {
                return
            }
            val ad = ads[0]
            ad.setExpressInteractionListener(AdInteractionListener(this, ad))
            ad.render()
        }

        /**
         * A failed render removes the placeholder. A successful render attaches the ad to the bean
         * and notifies the adapter, so onPageSelected can later put the express view into the
         * page.
         */
        private class AdInteractionListener(
            private val loader: AdLoadListener, private val ad: TTNativeExpressAd
        ) : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                // do nothing
            }

            override fun onAdShow(view: View?, type: Int) {
                Log.d(TAG, "onAdShow, ${type}")
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
                Log.e(TAG, "render failed, message: ${message}, code: $code")
                if (loader.index < loader.fragment.adapter.data.size) {
                    loader.fragment.adapter.removeAt(loader.index)
                }
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                Log.d(TAG, "onRenderSuccess")
                if (loader.index < loader.fragment.adapter.data.size) {
                    // The index is the slot computed for the placeholder in loadVideoList, and the
                    // rendered ad is stored on the bean found there.
                    val bean = loader.fragment.adapter.data.get(loader.index)
                    bean.adBean = ad
                    loader.fragment.adapter.notifyItemChanged(loader.index)
                }
            }

        }
    }


    companion object {
        /**
         * Log tag shared by the fragment and its nested ad listeners.
         */
        val TAG: String = SmallVideoFragment::class.java.simpleName
    }

}

/**
 * Shared listener that does nothing; attaching it only makes the view clickable.
 */
private object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // do nothing
    }

}
