package com.dorrivik.guagua.walk

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.presenter.BasePresenter
import app.coin.CoinPresenter
import app.util.UserSession
import app.version.AppVersion
import com.blankj.utilcode.util.ToastUtils
import com.dorrivik.guagua.LoginMainActivity
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment
import com.dorrivik.guagua.basic.gold.CoinCollectionType
import com.dorrivik.guagua.databinding.FragmentWalkNewBinding
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.wtjs.R
import com.lanxi.base.fragment.MvvmFragment
import com.lanxi.base.viewmodel.MvvmBaseViewModel

/**
 * Today's steps as the server holds them after each sync, and the ladder reward for them.
 */
class WalkFragment : MvvmFragment<FragmentWalkNewBinding, MvvmBaseViewModel<*, *>>(), BasePresenter.Callback<Any> {
    val presenter = CoinPresenter()
    private var steps = 0

    override fun getLayoutId(): Int = R.layout.fragment_walk_new
    override fun getViewModel(): MvvmBaseViewModel<*, *> =
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MvvmBaseViewModel::class.java)

    override fun initView() {
        presenter.setListener(this)
        mViewDataBinding.tvSteps.text = getString(R.string.walk_steps, steps)
        mViewDataBinding.tvCollectLadder.setOnClickListener {
            if (!UserSession.isLoggedIn()) {
                startActivity(Intent(requireContext(), LoginMainActivity::class.java))
            } else {
                presenter.collectLadderCoin()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.syncSteps2(steps)
    }

    override fun onSuccess(source: BasePresenter<*>?, data: Any?) {
        if (data is TotalWalkingInfoBean) {
            steps = data.steps ?: steps
            mViewDataBinding.tvSteps.text = getString(R.string.walk_steps, steps)
        } else if (data is CoinCollectionResultBean && isAdded) {
            CoinCollectionResultFragment.newInstance(3, AppVersion.getVersionCode(), null, data, CoinCollectionType.STEP)
                .show(requireActivity(), "walk")
        }
    }

    override fun onError(source: BasePresenter<*>?, msg: String?) {
        ToastUtils.showShort(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }
}
