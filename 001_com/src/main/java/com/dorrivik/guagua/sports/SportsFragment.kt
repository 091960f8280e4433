/*
 * Shows the sports reply as a rebuilt column of text rows and sends row taps to SportsPresenter.
 * The presenter reports both the sports list and a coin result through onSuccess; a coin result
 * shows the reward dialog and then reloads the list.
 */
package com.dorrivik.guagua.sports

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.presenter.BasePresenter
import app.sports.SportsPresenter
import app.util.UserSession
import app.version.AppVersion
import com.blankj.utilcode.util.ToastUtils
import com.dorrivik.guagua.LoginMainActivity
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment
import com.dorrivik.guagua.basic.gold.CoinCollectionType
import com.dorrivik.guagua.databinding.FragmentSportsBinding
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.sports.api.bean.SportsInfoBean
import com.dorrivik.wtjs.R
import com.lanxi.base.fragment.MvvmFragment
import com.lanxi.base.viewmodel.MvvmBaseViewModel

/**
 * Today's sports, one row each: start it, wait its minutes, then collect its coins once.
 */
class SportsFragment : MvvmFragment<FragmentSportsBinding, MvvmBaseViewModel<*, *>>(), BasePresenter.Callback<Any> {
    val presenter = SportsPresenter()

    override fun getLayoutId(): Int = R.layout.fragment_sports
    override fun getViewModel(): MvvmBaseViewModel<*, *> =
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MvvmBaseViewModel::class.java)

    override fun initView() {
        // Must come before the first load, which onResume triggers.
        presenter.setListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the remaining minutes.
        presenter.load()
    }

    override fun onSuccess(source: BasePresenter<*>?, data: Any?) {
        if (data is SportsInfoBean) {
            showSports(data)
        } else if (data is CoinCollectionResultBean && isAdded) {
            CoinCollectionResultFragment.newInstance(3, AppVersion.getInteractionAdType(), null, data, CoinCollectionType.NORMAL)
                .show(requireActivity(), "sports")
            // Reload so the collected row shows its new state.
            presenter.load()
        }
    }

    override fun onError(source: BasePresenter<*>?, msg: String?) {
        ToastUtils.showShort(msg)
    }

    private fun showSports(bean: SportsInfoBean) {
        val list = mViewDataBinding.sportsList
        // Rows are rebuilt from scratch on each reply; a null list leaves the column empty.
        list.removeAllViews()
        bean.sports?.forEach { sport ->
            val left = sport.millisUntilAvailable
            val action = when {
                sport.collected -> getString(R.string.sport_collected)
                left == null -> getString(R.string.sport_start)
                // Rounds up to whole minutes: 61000 ms gives (61000 + 59999) / 60000 = 2, and 1 ms
                // gives 1.
                left > 0 -> getString(R.string.sport_running, ((left + 59999) / 60000).toInt())
                else -> getString(R.string.sport_collect)
            }
            list.addView(TextView(requireContext()).apply {
                text = getString(R.string.sport_row, sport.name, sport.number, sport.minutes, action)
                setTextColor(resources.getColor(R.color.text_default_color))
                // setPadding takes pixels.
                setPadding(0, 24, 0, 24)
                // Logged-out users are sent to login first; a not-started row starts, a ready
                // uncollected row collects, and any other tap does nothing.
                setOnClickListener {
                    if (!UserSession.isLoggedIn()) {
                        startActivity(Intent(requireContext(), LoginMainActivity::class.java))
                    } else if (left == null) {
                        presenter.startSports(sport.id)
                    } else if (left == 0L && !sport.collected) {
                        presenter.collectCoin(sport.id)
                    }
                }
            })
        }
    }
}
