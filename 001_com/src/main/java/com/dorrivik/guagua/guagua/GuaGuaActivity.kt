/*
 * Runs one scratch-card round: it requests a card of the type passed in the intent, fills the two
 * scratch areas from the response, and claims the reward once both areas are revealed.
 * loadCardData stores the returned token in mToken and hands a CardInstance to setData, which
 * draws the amounts and a shuffled six-cell grid. The two reveal listeners set upIsOpen and
 * downIsOpen, and whichever fires while the other is already set calls collectCoins, which needs
 * mToken to be non-empty. Leaving before both flags are set shows a dialog offering to reveal both
 * areas, and a successful claim shows a result dialog whose dismissal finishes the activity.
 */
package com.dorrivik.guagua.guagua

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.wallet.core.event.BalanceEvent
import app.network.base.response.BaseResponse
import app.main.common.card.event.CardEvent
import app.net.guagua.ResultListener
import app.util.umeng.UmengUtils
import app.ui.widget.dialog.CustomDialog
import com.blankj.utilcode.util.ToastUtils
import com.lanxi.base.activity.MvvMActivity
import com.dorrivik.wtjs.R.id
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment
import com.dorrivik.guagua.basic.gold.CoinCollectionType
import com.dorrivik.guagua.customView.ScratchImageView
import com.dorrivik.guagua.databinding.ActivityGuaguakaBinding
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.guagua.bean.CardInstance
import com.dorrivik.guagua.guagua.bean.GuaDataBean
import com.dorrivik.guagua.guagua.viewmodel.GuaGuaViewModel
import com.dorrivik.wtjs.R
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashSet

class GuaGuaActivity : MvvMActivity<ActivityGuaguakaBinding, GuaGuaViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_guaguaka

    override fun getBindingVariable(): Int = 0

    override fun getViewModel(): GuaGuaViewModel = ViewModelProvider(
        this,
        ViewModelProvider.NewInstanceFactory()
    ).get(GuaGuaViewModel::class.java)

    /**
     * Set by the reveal listeners and never cleared; both must be true before coins are collected
     * or the screen can be left without the exit dialog.
     */
    var upIsOpen = false
    var downIsOpen = false

    override fun initView() {
        UmengUtils.onEvent("view_luckydraw")
        val type = intent.getStringExtra("type")
        // The intent must carry a "type" extra; without it the !! throws before any listener is
        // set.
        loadCardData(type!!)

        findViewById<ScratchImageView>(id.vw_scratch_bonus).setRevealListener(object :
            ScratchImageView.RevealListener {
            override fun onRevealed(view: ScratchImageView) {
                upIsOpen = true
                UmengUtils.onEvent("open_luckydraw")
                // Checking both flags lets the claim fire from whichever area is revealed second,
                // in either order.
                if (upIsOpen && downIsOpen) {
                    collectCoins()
                }
            }
        })
        findViewById<ScratchImageView>(id.vw_scratch_game_iv).setRevealListener(object :
            ScratchImageView.RevealListener {
            override fun onRevealed(view: ScratchImageView) {
                downIsOpen = true
                UmengUtils.onEvent("open_luckydraw")
                if (upIsOpen && downIsOpen) {
                    collectCoins()
                }
            }
        })
        findViewById<ImageView>(id.action_bar_left_image_view).setOnClickListener {

            if (upIsOpen && downIsOpen) {
                finish()
            } else {
                // Instead of leaving, the dialog's play-now button dismisses the dialog and calls
                // openImg on both scratch views; onBackPressed shows the same dialog.
                CustomDialog.showDialog(
                    this, R.layout.dialog_scratcher_stop_exit
                ) { dialog, view ->
                    if (view != null) {
                        view.findViewById<TextView>(R.id.dlg_welcome_scratcher_flow_play_now)
                            ?.setOnClickListener {
                                dialog.dismissDialog()
                                findViewById<ScratchImageView>(id.vw_scratch_bonus).openImg()
                                findViewById<ScratchImageView>(id.vw_scratch_game_iv).openImg()

                            }
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    /**
     * Empty until loadCardData succeeds; collectCoins returns early while it is empty, so a reveal
     * before the card loads claims nothing.
     */
    var mToken = ""

    @SuppressLint("CheckResult")
    fun loadCardData(type: String) {
        GuaGuaRequest.loadCard(type, object : ResultListener {
            override fun onResult(response: BaseResponse<*>?) {
                // The cast has no null check, so this path expects a response whose data is a
                // GuaDataBean.
                val guaDataBean = response?.getData() as GuaDataBean
                mToken = guaDataBean.token.toString()
                // Only iconCount and the two reward texts come from the response;
                // secondRewardUnit, rmb and gold, read in setData, keep the values CardInstance
                // starts with.
                val cardInstance =
                    CardInstance().apply {
                        iconCount = guaDataBean.iconCount
                        rewardText = guaDataBean.upperText
                        secondRewardText = guaDataBean.lowerCoin
                    }
                setData(cardInstance)
                EventBus.getDefault().post(CardEvent())
            }

            override fun onError(msg: String?) {
                ToastUtils.showShort(msg)
                // A failed load closes the screen, because without a card there is nothing to
                // scratch or claim.
                finish()
            }
        })
    }


    /**
     * Dismissing the result dialog finishes the activity; the balance event is posted sticky, so
     * subscribers that register later still receive the new totalCoins and valuation.
     */
    fun showCollectionResult(data: CoinCollectionResultBean) {
        CoinCollectionResultFragment.newInstance(
            0,
            versionType = 1,
            token = "111",
            coinCollection = data,
            coinCollectionType = CoinCollectionType.NORMAL,
            dismissCallBack = Runnable {
                finish()
            },
        ).showDialog(this, "刮刮卡")
        EventBus.getDefault().postSticky(BalanceEvent(data.totalCoins, data.valuation))
    }

    @SuppressLint("CheckResult")
    fun collectCoins() {
        if (TextUtils.isEmpty(mToken)) {
            return
        }
        GuaGuaRequest.collectCard(mToken, object : ResultListener {
            override fun onResult(response: BaseResponse<*>?) {
                val data = response?.getData()
                // Null data leaves the screen open with no result dialog, and an error only shows
                // a toast; in both cases the user can still leave, since both flags are already
                // set.
                if (data != null)
                    showCollectionResult(data as CoinCollectionResultBean)
            }

            override fun onError(msg: String?) {
                ToastUtils.showShort(msg)
            }
        })
    }

    /**
     * Mirrors the action bar's left button: leaving directly is allowed only after both areas are
     * revealed.
     */
    override fun onBackPressed() {
        if (upIsOpen && downIsOpen) {
            super.onBackPressed()
        } else {
            CustomDialog.showDialog(this, R.layout.dialog_scratcher_stop_exit) { dialog, view ->
                if (view != null) {
                    view.findViewById<TextView>(R.id.dlg_welcome_scratcher_flow_play_now)
                        ?.setOnClickListener {
                            dialog.dismissDialog()
                            findViewById<ScratchImageView>(id.vw_scratch_bonus).openImg()
                            findViewById<ScratchImageView>(id.vw_scratch_game_iv).openImg()
                        }
                }
            }
        }
    }

    override fun onDestroy() {

        // Recycles both scratch views before super.onDestroy(); the ?. operators skip a view that
        // is not found.
        findViewById<ScratchImageView>(id.vw_scratch_bonus)?.recycle()
        findViewById<ScratchImageView>(id.vw_scratch_game_iv)?.recycle()

        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    var set: MutableSet<Int> = HashSet()

    fun setData(cardInstance: CardInstance) {
        findViewById<TextView> (id.fr_new_scratch_amount).text = cardInstance.rewardText
        findViewById<TextView> (id.vw_scratch_bonus_amount).text = cardInstance.secondRewardText
        findViewById<TextView> (id.vw_scratch_bonus_unit).text = cardInstance.secondRewardUnit
        // A default-locale DecimalFormat capped at two fraction digits with no forced minimum: rmb
        // 150 gives 150 / 100.0 = 1.5, shown as "1.5元", and 1234 gives "12.34元".
        val format = DecimalFormat().apply {
            maximumFractionDigits = 2
        }


        val moneyText = format.format(cardInstance.rmb / 100.0)
        findViewById<TextView> (id.tv_money_number).text = moneyText + "元"
        findViewById<TextView> (id.tv_coin_number).text = cardInstance.gold
        // Holds each of the six non-winning images twice, so once the pool is shuffled, the
        // non-coin cells can show the same image at most twice.
        val array = arrayOfNulls<Int?>(
            12,
        )// 初始化一个数组
        array[0] = R.mipmap.gua1
        array[1] = R.mipmap.gua2
        array[2] = R.mipmap.gua3
        array[3] = R.mipmap.gua4
        array[4] = R.mipmap.gua5
        array[5] = R.mipmap.gua6
        array[6] = R.mipmap.gua1
        array[7] = R.mipmap.gua2
        array[8] = R.mipmap.gua3
        array[9] = R.mipmap.gua4
        array[10] = R.mipmap.gua5
        array[11] = R.mipmap.gua6

        val pool = ArrayList<Int?>()

        pool.addAll(array)

        pool.shuffle()


        val icons = ArrayList<Int?>()
        val coinCount = cardInstance.iconCount
        for (i in 0 until coinCount) {
            icons.add(R.mipmap.wincoins)
        }
        // Fills the rest of the six cells; for example, iconCount 2 gives two coin icons plus
        // pool[0] to pool[3], shuffled together. An iconCount above 6 makes this negative, the
        // loop runs zero times, and only the first six coin icons are shown.
        val otherCount = 6 - cardInstance.iconCount//返回不显示的

        for (i in 0 until otherCount) {
            icons.add(pool[i])
        }
        icons.shuffle()


        // Order matches the two rows of three cells, filled from icons by index.
        val cellIds = intArrayOf(
            R.id.vw_scratch_game_cells_1_1,
            R.id.vw_scratch_game_cells_1_2,
            R.id.vw_scratch_game_cells_1_3,
            R.id.vw_scratch_game_cells_2_1,
            R.id.vw_scratch_game_cells_2_2,
            R.id.vw_scratch_game_cells_2_3,
        )
        val cm = ColorMatrix()
        cm.setSaturation(0f) // 设置饱和度为0，图片就变成灰色了

        val colorFilter = ColorMatrixColorFilter(cm)

        // Assumes icons has at least six entries, which holds for any iconCount of zero or more;
        // non-coin cells get the zero-saturation filter and show grey, while coin cells keep their
        // colour.
        for (i in 0 until 6) {
            val cellView = findViewById<ImageView>(cellIds[i])
            val iconId = icons[i]!!
            cellView.setImageResource(iconId)
            Log.e("intValue", iconId.toString())
            if (iconId != R.mipmap.wincoins) {
                cellView.colorFilter = colorFilter
            }
        }


    }

}
