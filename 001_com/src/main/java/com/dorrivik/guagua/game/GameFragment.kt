/*
 * Embeds the task wall's page in this tab and lets the host send the back key to it: canGoBack
 * asks the embedded web view, and goBack hands the press to the task fragment's own handler.
 */
package com.dorrivik.guagua.game

import android.os.Bundle
import com.dorrivik.guagua.databinding.FragmentGameCenterBinding
import com.dorrivik.wtjs.R
import com.drabevia.sdk.mduisdk.fragment.CommonTaskFragment
import com.lanxi.base.fragment.MvvmFragment
import com.lanxi.base.viewmodel.MvvmBaseViewModel

/**
 * The GAME tab: the task wall's reading tasks (page type 1). The back key goes back in its web view first.
 */
class GameFragment : MvvmFragment<FragmentGameCenterBinding, MvvmBaseViewModel<Any, Any>>() {
    private var taskFragment: CommonTaskFragment? = null

    override fun getLayoutId(): Int = R.layout.fragment_game_center

    override fun initView() {
        val fragment = CommonTaskFragment()
        fragment.arguments = Bundle().apply { putInt("pageType", 1) }
        // commit runs later, so until the task fragment and its web view exist, canGoBack answers
        // false.
        childFragmentManager.beginTransaction().replace(R.id.game_container, fragment).commit()
        taskFragment = fragment
    }

    fun canGoBack(): Boolean = taskFragment?.webView?.canGoBack() == true

    fun goBack() {
        taskFragment?.handleBackPressed()
    }
}
