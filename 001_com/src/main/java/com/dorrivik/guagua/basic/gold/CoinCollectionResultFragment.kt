package com.dorrivik.guagua.basic.gold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.network.base.observer.ApiObserver
import app.network.base.response.BaseResponse
import com.blankj.utilcode.util.ToastUtils
import com.dorrivik.guagua.basic.dialog.BaseDialogFragment
import com.dorrivik.guagua.gold.api.GoldCoinApi
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean
import com.dorrivik.network_api.errorhandler.ExceptionHandle
import com.dorrivik.wtjs.R
import reward.presenter.RewardAdPresenter
import java.io.Serializable

/**
 * Shows the balance after a collection, from a CoinCollectionResultBean or a
 * FixedCoinCollectionResultBean kept in the arguments. The close button runs dismissCallBack; the
 * double button shows only when normalCollectDoubleListener is given. For a result with a coinId it
 * doubles the coins (rewarded video, then collectMultipleCoin) before running it; else it just runs it.
 */
class CoinCollectionResultFragment : BaseDialogFragment() {
    companion object {
        /**
         * source, versionType and token come from the callers' ad setup.
         */
        @JvmStatic
        fun newInstance(
            source: Int,
            versionType: Int?,
            token: String?,
            coinCollection: Serializable,
            coinCollectionType: CoinCollectionType,
            dismissCallBack: Runnable? = null,
            normalCollectDoubleListener: Runnable? = null
        ) = CoinCollectionResultFragment().apply {
            arguments = Bundle().apply {
                putSerializable("coinCollection", coinCollection)
                putSerializable("coinCollectionType", coinCollectionType)
            }
            this.dismissCallBack = dismissCallBack
            this.normalCollectDoubleListener = normalCollectDoubleListener
        }

        @JvmStatic
        fun createResult(
            source: Int,
            versionType: Int?,
            token: String?,
            coinCollection: Serializable,
            coinCollectionType: CoinCollectionType
        ) = newInstance(source, versionType, token, coinCollection, coinCollectionType)
    }

    private var dismissCallBack: Runnable? = null
    private var normalCollectDoubleListener: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.base_dialog_theme)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_coin_collection_result, container, false)
        val args = requireArguments()
        val type = args.getSerializable("coinCollectionType") as CoinCollectionType
        val result = args.getSerializable("coinCollection")
        val (totalCoins, valuation, coinId) = if (result is FixedCoinCollectionResultBean) {
            Triple(result.totalCoins, result.valuation, result.coinId)
        } else {
            (result as CoinCollectionResultBean).let { Triple(it.totalCoins, it.valuation, it.coinId) }
        }
        view.findViewById<TextView>(R.id.coin_result_title).setText(type.title)
        view.findViewById<TextView>(R.id.coin_result_total).text =
            getString(R.string.coin_result_total, totalCoins)
        view.findViewById<TextView>(R.id.coin_result_valuation).text =
            getString(R.string.coin_result_valuation, valuation?.toPlainString())
        val double = view.findViewById<View>(R.id.coin_result_double)
        double.visibility = if (normalCollectDoubleListener == null) View.GONE else View.VISIBLE
        double.setOnClickListener {
            dismissAllowingStateLoss()
            if (coinId == null) normalCollectDoubleListener?.run() else collectMultipleCoin(requireActivity(), coinId, type)
        }
        view.findViewById<View>(R.id.coin_result_close).setOnClickListener {
            dismissAllowingStateLoss()
            dismissCallBack?.run()
        }
        return view
    }

    /** After a rewarded video, doubles the coins of coinId, shows the new balance, then runs the caller's listener. */
    private fun collectMultipleCoin(activity: FragmentActivity, coinId: Long, type: CoinCollectionType) {
        val then = normalCollectDoubleListener
        RewardAdPresenter.create("", Runnable {
            GoldCoinApi.getInstance().collectMultipleCoin(coinId, object : ApiObserver<BaseResponse<CoinCollectionResultBean?>>(null) {
                override fun onNext(response: BaseResponse<CoinCollectionResultBean?>) {
                    response.data?.let { newInstance(0, null, null, it, type).show(activity, "coin_double") }
                    then?.run()
                }

                override fun onFailure(e: ExceptionHandle.ResponseThrowable) {
                    ToastUtils.showShort(e.message)
                    then?.run()
                }
            })
        }).showAd(activity)
    }

    fun show(activity: FragmentActivity, tag: String) {
        activity.supportFragmentManager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    fun showDialog(activity: FragmentActivity, tag: String) = show(activity, tag)
}
