/*
 * Hosts two child fragments, walking and sports, in one container. It switches between them by
 * hiding one and showing the other, so both stay added while off screen. A flag in MMKV, keyed by
 * today's date string, controls a tip over the sports tab: the tip shows until the sports tab is
 * tapped that day. Each click handler sets the tab text colors and indicators by hand.
 */
package com.dorrivik.guagua.walk

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.util.DateUtils
import com.lanxi.base.fragment.MvvmFragment
import com.lanxi.base.viewmodel.MvvmBaseViewModel
import com.dorrivik.guagua.databinding.FragmentNewSportBinding
import com.dorrivik.guagua.sports.SportsFragment
import com.dorrivik.wtjs.R
import com.tencent.mmkv.MMKV
import com.blankj.utilcode.util.BarUtils

class NewSportFragment : MvvmFragment<FragmentNewSportBinding, MvvmBaseViewModel<*, *>>() {
    /**
     * Assigned in onViewCreated; reading either field before then throws, because both are
     * lateinit.
     */
    lateinit var walkFragment: WalkFragment
    lateinit var sportsFragment: SportsFragment

    override fun getFragmentTag(): String? = "newSportFragment"
    override fun getViewModel(): MvvmBaseViewModel<*, *> {
        return ViewModelProvider(
                this, ViewModelProvider.NewInstanceFactory()
            ).get(MvvmBaseViewModel::class.java)
    }
    override fun getBindingVariable(): Int = 0
    override fun getLayoutId(): Int = R.layout.fragment_new_sport
    override fun onRetryBtnClick() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key includes today's date string, so each new day starts unflagged and the tip shows
        // again until the sports tab is tapped.
        if (!MMKV.defaultMMKV().getBoolean("sport_tips_showed-" + DateUtils.getTodayString(), false)) {
            mViewDataBinding.tvSportTips.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the tip's space in the layout.
            mViewDataBinding.tvSportTips.visibility = View.INVISIBLE
        }
        // Adds the status bar height to the tab bar's top margin so the bar sits below it.
        BarUtils.addMarginTopEqualStatusBarHeight(mViewDataBinding.tabBar)
        // Children restored with this fragment (after a recreation) are reused, not added again.
        walkFragment = childFragmentManager.fragments.filterIsInstance<WalkFragment>().firstOrNull() ?: WalkFragment()
        sportsFragment = childFragmentManager.fragments.filterIsInstance<SportsFragment>().firstOrNull() ?: SportsFragment()
        // Walk is shown and sports hidden on every view creation, even when sports was on screen
        // before a recreation. The header colors and indicators are not set here, so they come
        // from the layout.
        childFragmentManager.beginTransaction().run {
            if (!walkFragment.isAdded) add(R.id.home_container, walkFragment)
            if (!sportsFragment.isAdded) add(R.id.home_container, sportsFragment)
            show(walkFragment)
            hide(sportsFragment)
            commitAllowingStateLoss()
        }

        // Header styling and the child swap are done together so the highlighted tab always
        // matches the visible child.
        mViewDataBinding.tabWalk.setOnClickListener {
            mViewDataBinding.tabWalk.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_default_color))
            mViewDataBinding.tabSport.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_88))
            mViewDataBinding.tabWalkIndicator.visibility = View.VISIBLE
            mViewDataBinding.tabSportIndicator.visibility = View.INVISIBLE
            childFragmentManager.beginTransaction().run {
                hide(sportsFragment)
                show(walkFragment)
                commitAllowingStateLoss()
            }
        }

        mViewDataBinding.tabSport.setOnClickListener {
            // Marks today's tip as seen, so later views of this fragment on the same day keep it
            // hidden.
            MMKV.defaultMMKV().encode("sport_tips_showed-" + DateUtils.getTodayString(), true)
            mViewDataBinding.tvSportTips.visibility = View.INVISIBLE
            mViewDataBinding.tabSport.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_default_color))
            mViewDataBinding.tabWalk.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_88))
            mViewDataBinding.tabWalkIndicator.visibility = View.INVISIBLE
            mViewDataBinding.tabSportIndicator.visibility = View.VISIBLE
            childFragmentManager.beginTransaction().run {
                hide(walkFragment)
                show(sportsFragment)
                commitAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
