/*
 * Counts steps from the hardware step counter while resumed and sends the count to CoinPresenter,
 * which answers with the server's totals; the shown count and bubbles are drawn only from those
 * replies. The sensor listener is registered after the activity-recognition permission in onResume
 * and removed in onPause. The entry grid and ladder button start screens or presenter calls, and
 * logged-out users go to login first.
 */
package com.dorrivik.guagua.walk

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.presenter.BasePresenter
import app.coin.CoinPresenter
import app.util.DateUtils
import app.util.UserSession
import app.util.config.EntryStore
import app.version.AppVersion
import com.blankj.utilcode.util.ToastUtils
import com.dorrivik.guagua.LoginMainActivity
import com.dorrivik.guagua.activity.ChargeActivity
import com.dorrivik.guagua.basic.gold.AchievementFragment
import com.dorrivik.guagua.basic.gold.CoinCollectionResultFragment
import com.dorrivik.guagua.basic.gold.CoinCollectionType
import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar
import com.dorrivik.guagua.databinding.FragmentWalkNewBinding
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.guagua.walk.widgets.EnergyType
import com.dorrivik.guagua.walk.widgets.EnergyView
import com.dorrivik.guagua.walk.widgets.EnergyViewViewModel
import com.dorrivik.wtjs.R
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.lanxi.base.fragment.MvvmFragment
import com.lanxi.base.viewmodel.MvvmBaseViewModel
import com.tencent.mmkv.MMKV

/**
 * Today's steps, counted by the device's step counter from the day's first reading and shown as the
 * server holds them after each sync; the ladder reward and the fixed-step bubbles for them; the entry grid.
 */
class WalkFragment : MvvmFragment<FragmentWalkNewBinding, MvvmBaseViewModel<*, *>>(), BasePresenter.Callback<Any>,
    SensorEventListener {
    val presenter = CoinPresenter()
    /**
     * Last count from a server reply; 0 until the first one arrives.
     */
    private var steps = 0
    private val entryAdapter = EntryAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_walk_new
    override fun getViewModel(): MvvmBaseViewModel<*, *> =
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MvvmBaseViewModel::class.java)

    override fun initView() {
        presenter.setListener(this)
        // Shows the last known count, 0 on first open.
        mViewDataBinding.tvSteps.text = getString(R.string.walk_steps, steps)
        mViewDataBinding.tvCollectLadder.setOnClickListener {
            // Only logged-in users reach the ladder request; others go to login.
            if (!UserSession.isLoggedIn()) {
                startActivity(Intent(requireContext(), LoginMainActivity::class.java))
            } else {
                presenter.collectLadderCoin()
            }
        }
        // Four entries per row.
        mViewDataBinding.entryList.layoutManager = GridLayoutManager(requireContext(), 4)
        mViewDataBinding.entryList.adapter = entryAdapter
        entryAdapter.setList(EntryStore.getEntryKeys().toList())
        // Rows hold entry keys; a click maps the key to an EntryEnum, which may be null.
        entryAdapter.setOnItemClickListener { _, _, position -> openEntry(EntryEnum.getEntry(entryAdapter.getItem(position))) }
    }

    /** Opens what the entry names where the app has it; the others do nothing. */
    private fun openEntry(entry: EntryEnum?) {
        when {
            entry == EntryEnum.CHARGE -> startActivity(Intent(requireContext(), ChargeActivity::class.java))
            entry == EntryEnum.MEDAL -> AchievementFragment().show(requireActivity())
            // Reached only with a non-null entry, since a null entry has a null tab; if no tab bar
            // is found, nothing happens.
            !entry?.tab.isNullOrEmpty() -> requireActivity().findViewById<DynamicMainNavigateTabBar>(R.id.tab_bar)
                ?.select(DynamicMainNavigateTabBar.TAB.fromName(entry!!.tab))
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the last known count so the server state is fetched even before the sensor
        // reports.
        presenter.syncSteps(steps)
        // Asked on every resume; a denial leaves the sensor off, and the count then changes only
        // through server replies.
        XXPermissions.with(requireActivity()).permission(Manifest.permission.ACTIVITY_RECOGNITION).request(object : OnPermission {
            override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                val sensorManager = requireContext().getSystemService(SensorManager::class.java)
                // Devices without a step counter never register, so only the resume sync runs.
                sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
                    // this@WalkFragment, because this inside the object is the OnPermission
                    // callback.
                    sensorManager.registerListener(this@WalkFragment, it, SensorManager.SENSOR_DELAY_NORMAL)
                }
            }

            override fun noPermission(denied: MutableList<String>, quick: Boolean) {}
        })
    }

    override fun onPause() {
        super.onPause()
        // Stops counting while the tab is not resumed; onResume registers again.
        requireContext().getSystemService(SensorManager::class.java).unregisterListener(this)
    }

    /** The counter counts since the device started: today's steps are counted from the day's first reading. */
    override fun onSensorChanged(event: SensorEvent) {
        // Truncated to a whole number of steps.
        val reading = event.values[0].toInt()
        val key = "step_base-" + DateUtils.getTodayString()
        // -1 marks no base stored for today; the first reading of each day becomes its base.
        if (MMKV.defaultMMKV().getInt(key, -1) < 0) {
            MMKV.defaultMMKV().encode(key, reading)
        }
        // Example: the day's first reading is 12000, stored as base and synced as 0; a later 12500
        // syncs 500.
        presenter.syncSteps(reading - MMKV.defaultMMKV().getInt(key, reading))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSuccess(source: BasePresenter<*>?, data: Any?) {
        if (data is TotalWalkingInfoBean) {
            // A reply without steps keeps the previous count.
            steps = data.steps ?: steps
            mViewDataBinding.tvSteps.text = getString(R.string.walk_steps, steps)
            // A removed view that still has its endless float animation would go on being drawn.
            for (i in 0 until mViewDataBinding.stepBubbles.childCount) mViewDataBinding.stepBubbles.getChildAt(i).clearAnimation()
            // Bubbles are rebuilt from each reply, one per fixed-steps entry.
            mViewDataBinding.stepBubbles.removeAllViews()
            data.fixedSteps?.forEach {
                val bubble = EnergyView(requireContext())
                bubble.setEnergyView(EnergyViewViewModel(it.number, EnergyType.FIXED_STEPS.type, it.id, it.needVideo,
                    it.valuation, it.totalCoins, it.thresholdSteps, null))
                bubble.show()
                mViewDataBinding.stepBubbles.addView(bubble)
            }
        } else if (data is CoinCollectionResultBean && isAdded) {
            CoinCollectionResultFragment.newInstance(3, AppVersion.getInteractionAdType(), null, data, CoinCollectionType.STEP)
                .show(requireActivity(), "walk")
        }
    }

    override fun onError(source: BasePresenter<*>?, msg: String?) {
        ToastUtils.showShort(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the presenter together with the fragment.
        presenter.onDestroy()
    }
}
