package com.dorrivik.guagua.basic.gold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dorrivik.guagua.basic.dialog.BaseDialogFragment
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.gold.api.bean.FixedCoinCollectionResultBean
import com.dorrivik.wtjs.R
import java.io.Serializable

/**
 * Shows the balance after a collection, from a CoinCollectionResultBean or a
 * FixedCoinCollectionResultBean kept in the arguments. The close button runs dismissCallBack; the
 * double button shows only when normalCollectDoubleListener is given, and runs it.
 */
class CoinCollectionResultFragment : BaseDialogFragment() {
    companion object {
        /**
         * source, type1 and token come from the callers' ad setup; this dialog shows no ad.
         */
        @JvmStatic
        fun newInstance(
            source: Int,
            type1: Int?,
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
            type1: Int?,
            token: String?,
            coinCollection: Serializable,
            coinCollectionType: CoinCollectionType
        ) = newInstance(source, type1, token, coinCollection, coinCollectionType)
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
        val (totalCoins, valuation) = if (result is FixedCoinCollectionResultBean) {
            result.totalCoins to result.valuation
        } else {
            (result as CoinCollectionResultBean).totalCoins to result.valuation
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
            normalCollectDoubleListener?.run()
        }
        view.findViewById<View>(R.id.coin_result_close).setOnClickListener {
            dismissAllowingStateLoss()
            dismissCallBack?.run()
        }
        return view
    }

    fun show(activity: FragmentActivity, tag: String) {
        activity.supportFragmentManager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    fun showDialog(activity: FragmentActivity, tag: String) = show(activity, tag)
}
