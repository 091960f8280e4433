/*
 * Runs the scratch-card home screen: a card list with the user's coin and cash totals, a
 * horizontally auto-scrolling list of winners, a one-time guide overlay and a web entry button.
 * Card data comes through loadCards, which is called when the view is created while visible, on
 * every CardEvent, and when the fragment is shown on a new day. Winners arrive through the sticky
 * LoginEvent, and balances through the sticky BalanceEvent. A main-thread handler reposts
 * playWinners every second; lifecycle callbacks clear and restart it, and onDestroyView stops it
 * and unregisters from EventBus.
 */
package com.dorrivik.guagua.guagua

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.lanxi.base.fragment.MvvmFragment
import com.dorrivik.guagua.LoginMainActivity
import com.dorrivik.guagua.databinding.FragmentGuaguakaBinding
import com.dorrivik.guagua.guagua.adapter.GuaListAdapter
import com.dorrivik.guagua.guagua.adapter.WinnerPagerAdapter
import com.dorrivik.guagua.guagua.bean.CardListBean
import com.dorrivik.guagua.guagua.bean.Winner
import com.dorrivik.guagua.guagua.viewmodel.GuaGuaViewModel
import com.dorrivik.guagua.utils.umeng.UmengEntity
import com.dorrivik.wtjs.R
import com.blankj.utilcode.util.SPUtils
import com.dorrivik.guagua.basic.event.LoginEvent
import app.main.common.card.event.CardEvent
import app.wallet.core.event.BalanceEvent
import app.network.base.response.BaseResponse
import app.net.guagua.ResultListener
import app.util.DateUtils
import app.util.UserSession
import app.main.common.util.TimeUtils
import app.util.umeng.UmengUtils
import app.scheme.UrlLauncher
import reward.presenter.RewardAdPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 刮刮卡（主页）
 */
class GuaGuaFragment:MvvmFragment<FragmentGuaguakaBinding,GuaGuaViewModel>(){
    private var cardAdapter: GuaListAdapter? = null
    private var winnerAdapter: WinnerPagerAdapter? = null
    private var winnerRecyclerView: RecyclerView? = null
    private var winnerLayoutManager: WinnerViewPagerLayoutManager? = null
    private var scrollPosition = 0
    /**
     * Only ever cleared, in clearCache, which onDestroyView calls.
     */
    private var cache: HashMap<*, *>? = null
    /**
     * Every post on this handler is playWinners, so removeCallbacksAndMessages(null) stops the
     * winner loop entirely.
     */
    private val handler = Handler(Looper.getMainLooper())
    /** 上次加载卡片时的标识，变化后重新加载 */
    private var lastTabKey = ""

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int =R.layout.fragment_guaguaka
    override fun getFragmentTag(): String =GuaGuaFragment::class.java.simpleName
    /**
     * NewInstanceFactory builds the view model with its no-argument constructor, scoped to this
     * fragment.
     */
    override fun getViewModel(): GuaGuaViewModel = ViewModelProvider(this,ViewModelProvider.NewInstanceFactory()).get(GuaGuaViewModel::class.java)

    override fun onRetryBtnClick() {
    }
    fun clearCache() {
        cache?.clear()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView; registering delivers any already-posted sticky
        // BalanceEvent and LoginEvent straight away.
        EventBus.getDefault().register(this)
        cardAdapter = GuaListAdapter(context,null)
        winnerRecyclerView = mViewDataBinding.rvWinners
        winnerLayoutManager = WinnerViewPagerLayoutManager(context)
        winnerLayoutManager!!.orientation = RecyclerView.HORIZONTAL
        winnerRecyclerView?.setLayoutManager(winnerLayoutManager)
        winnerAdapter = WinnerPagerAdapter()
        winnerRecyclerView?.setAdapter(winnerAdapter)
        //是否展示新手引导
        val isShow = SPUtils.getInstance().getBoolean("is_show_guide", true)
        if (isShow) {
            mViewDataBinding.guideLl.visibility = View.VISIBLE
            mViewDataBinding.guideLl.setOnClickListener {
                SPUtils.getInstance().put("is_show_guide", false)
                mViewDataBinding.guideLl.visibility = View.GONE
                // 引导结束后打开第一张刮刮卡
                if (UserSession.isLoggedIn()) {
                    // The count comes from whatever list loadCards last put in the adapter.
                    val cardCount: Int =cardAdapter?.data?.size!!
                    if (cardCount > 0) {
                        val card: CardListBean.CardBean? =cardAdapter?.data?.get(0)
                        // In ad mode a rewarded ad plays first, and only its completion callback
                        // logs the event and opens the first card's type.
                        if (cardAdapter != null && cardAdapter!!.isAdMode) {
                            //先播放广告
                            val presenter: RewardAdPresenter = RewardAdPresenter.create("card") {
                                UmengUtils.onEventWithEntity("video_finish", UmengEntity("source", "guaguaka"))
                                startActivity(
                                    Intent(context, GuaGuaActivity::class.java).putExtra("type", card?.type)
                                )
                            }
                            presenter.showAd(requireActivity())
                        } else {
                            startActivity(
                                Intent(context, GuaGuaActivity::class.java).putExtra(
                                    "type",
                                    card?.type
                                )
                            )
                        }
                    }
                }
            }
        }
        mViewDataBinding.btnWebEntry.setOnClickListener{
            // A stored login_status of 0 opens the web page; any other value, including the
            // default -1, opens the login screen.
            if (SPUtils.getInstance().getInt("login_status", -1) == 0) {
                UrlLauncher.open(activity, "https://web.example/#/")
            } else {
                startActivity(Intent(context, LoginMainActivity::class.java))
            }
        }
        mViewDataBinding.list.adapter=cardAdapter
        // Starts the winner loop one second after the view exists.
        handler.postDelayed(::playWinners, 1000)
        // A hidden fragment skips this load and loads later through onHiddenChanged.
        if (!isHidden){
            loadCards()
        }
    }

    private fun loadCards() {
        viewModel.requestCards(object : ResultListener {
            override fun onResult(response: BaseResponse<*>?) {
                // A null or non-card result leaves the displayed values unchanged.
                val bean: CardListBean? = response?.result() as CardListBean?
                if (bean != null) {
                    cardAdapter?.setList(bean.cards)
                    cardAdapter?.bindCard(bean)
                    mViewDataBinding.tvUserCoin.text = bean.totalCoins.toString()
                    // Building from the string keeps the decimal digits as printed; DOWN
                    // truncates, so 12.349 shows as 12.34.
                    val bigDecimal = BigDecimal(bean.valuation.toString())
                    mViewDataBinding.tvUserCash.text = bigDecimal.setScale(2, RoundingMode.DOWN).toString()
                }
            }

            // Errors are ignored, so the screen keeps its previous values.
            override fun onError(msg: String?) {

            }
        })
    }


    /**
     * Runs every second but acts only when the current whole second is divisible by 3, so roughly
     * every third tick scrolls; for example, it acts at second 30 and skips 31 and 32.
     */
    private fun playWinners() {
        // 每3秒滚动一次中奖者列表
        if (winnerAdapter != null && winnerRecyclerView != null && TimeUtils.currentTimeMillis() / 1000 % 3 == 0L) {
            // 滚动到下一个
            val winners: List<Winner>? = winnerAdapter?.data
            if (winners != null) {
                // Targets one past the last visible item; with 5 winners and item 4 visible, 5
                // reaches the size and the list jumps back to 0.
                scrollPosition = winnerLayoutManager!!.findLastVisibleItemPosition() + 1
                if (scrollPosition >= winners.size) {
                    // 已到末尾，回到开头
                    scrollPosition = 0
                    // With an empty list, position 0 is not below size 0, so nothing scrolls.
                    if (scrollPosition < winners.size) {
                        winnerRecyclerView?.scrollToPosition(scrollPosition)
                    }
                } else if (scrollPosition < winners.size) {
                    // The target is last visible plus one, so the instant jump happens only if the
                    // visible range moved since it was computed; otherwise the slower custom
                    // smooth scroll runs.
                    if (scrollPosition < winnerLayoutManager!!.findLastVisibleItemPosition()) {
                        winnerRecyclerView?.scrollToPosition(scrollPosition)
                    } else {
                        winnerRecyclerView?.smoothScrollToPosition(scrollPosition)
                    }
                }
            }
        }
        // Reposts unconditionally, so the loop keeps running until the handler is cleared.
        handler.postDelayed(::playWinners, 1000)
    }
    /**
     * 金币、余额更新事件
     *
     * @param balanceEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBalanceEvent(balanceEvent: BalanceEvent) {
        // Sticky, so the last posted balance is applied as soon as the fragment registers.
        mViewDataBinding.tvUserCoin.setText(balanceEvent.coins().toString())
        val bigDecimal = BigDecimal(balanceEvent.cash().toString())
        mViewDataBinding.tvUserCash.setText(bigDecimal.setScale(2, RoundingMode.DOWN).toString())
    }

    /**
     * 卡列表更新事件
     *
     * @param cardEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardEvent(cardEvent: CardEvent) {
        loadCards()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: LoginEvent?) {
        getViewModel().requestWinners(object : GuaGuaViewModel.WinnersCallback {
            override fun onWinners(winners: List<Winner>?) {
                winnerAdapter?.setNewInstance(winners?.toMutableList())
            }
        })
    }

    /**
     * 切换回该页时按需刷新卡片，并重新开始滚动中奖者
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Today's date string acts as the reload key. lastTabKey is set only here, so the
            // first show through this callback reloads even after onViewCreated loaded; after
            // that, reloads happen only when the date changes.
            val todayString = DateUtils.getTodayString()
            if (todayString != lastTabKey) {
                loadCards()
                lastTabKey = todayString
            }
            UmengUtils.onEvent("tab_luckydraw")
            // Clearing before posting keeps repeated show events from stacking several winner
            // loops.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(::playWinners, 1000)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isHidden) {
            // Same clear-then-post as in onHiddenChanged, so onStart and onResume together leave
            // only one loop running.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(::playWinners, 1000)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(::playWinners, 1000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here, not in onDestroy, matches the register call in onViewCreated, so the
        // binding is never touched after the view is gone.
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        clearCache()
    }

    /**
     * A LinearLayoutManager whose smooth scrolls use a slower scroller for the winner carousel.
     */
    class WinnerViewPagerLayoutManager(private val context: Context?) : LinearLayoutManager(context) {
        inner class WinnerViewPagerSmoothScroller : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // Milliseconds per pixel is 150 divided by the screen dpi, six times slower than
                // LinearSmoothScroller's default of 25; at 480 dpi that is 0.3125 ms per pixel.
                return if (displayMetrics != null) 150f / displayMetrics.densityDpi
                else super.calculateSpeedPerPixel(displayMetrics)
            }
        }
        override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
            val linearSmoothScroller: RecyclerView.SmoothScroller =
                WinnerViewPagerSmoothScroller()
            // The target must be set before startSmoothScroll, which begins moving toward it.
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }
    }
}
