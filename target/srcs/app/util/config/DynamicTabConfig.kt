package app.util.config

import com.dorrivik.guagua.AppApplication
import com.dorrivik.guagua.customView.DynamicMainNavigateTabBar
import com.tencent.mmkv.MMKV

import app.util.ChannelUtils

object DynamicTabConfig {

    private val defaultTabs = listOf(
        DynamicMainNavigateTabBar.TAB.SHORT_VIDEO,
        DynamicMainNavigateTabBar.TAB.SMALL_VIDEO,
        DynamicMainNavigateTabBar.TAB.MINE
    )

    private val numericTabs = listOf(
        DynamicMainNavigateTabBar.TAB.WALK,
        DynamicMainNavigateTabBar.TAB.CARD,
        DynamicMainNavigateTabBar.TAB.GAME,
        DynamicMainNavigateTabBar.TAB.MONEY,
    )

    private val otherDefaultTabs = listOf(
        DynamicMainNavigateTabBar.TAB.SHORT_VIDEO,
        DynamicMainNavigateTabBar.TAB.SMALL_VIDEO,
        DynamicMainNavigateTabBar.TAB.CARD,
        DynamicMainNavigateTabBar.TAB.MONEY
    )

    private val boboTabs = listOf(
        DynamicMainNavigateTabBar.TAB.BROWSER,
        DynamicMainNavigateTabBar.TAB.SMALL_VIDEO,
        DynamicMainNavigateTabBar.TAB.MINE
    )

    private val boboNumericTabs = listOf(
        DynamicMainNavigateTabBar.TAB.BROWSER,
        DynamicMainNavigateTabBar.TAB.SHORT_VIDEO,
        DynamicMainNavigateTabBar.TAB.CARD,
        DynamicMainNavigateTabBar.TAB.MONEY,
    )

    private val selectedTabs = ArrayList<DynamicMainNavigateTabBar.TAB>(8)

    private var defaultTab: DynamicMainNavigateTabBar.TAB? = null

    @JvmStatic
    fun getDefaultTab(): DynamicMainNavigateTabBar.TAB {
        // A default is set only when it was among the selected tabs; otherwise the first tab wins.
        return defaultTab ?: getTabs()[0]
    }

    @JvmStatic
    fun getTabs(): List<DynamicMainNavigateTabBar.TAB> {
        val useOtherDefault = MMKV.defaultMMKV().getBoolean("use_other_default", false)
        // Tabs from setTabs beat everything; then the stored flag, then channel. Bobo numeric is
        // checked before bobo because those channels also pass isBoboChannel.
        return if (selectedTabs.isEmpty()) {
            if (useOtherDefault) {
                otherDefaultTabs
            } else if (ChannelUtils.isNumericChannel()) {
                numericTabs
            } else if (ChannelUtils.isBoboNumericChannel()) {
                boboNumericTabs
            } else if (ChannelUtils.isBoboChannel()) {
                boboTabs
            } else {
                defaultTabs
            }
        } else {
            selectedTabs
        }
    }

    @JvmStatic
    fun containsVideoTab(tabs: List<DynamicMainNavigateTabBar.TAB>): Boolean {
        // True if either video tab is present.
        return tabs.contains(DynamicMainNavigateTabBar.TAB.SHORT_VIDEO) || tabs.contains(DynamicMainNavigateTabBar.TAB.SMALL_VIDEO)
    }

    @JvmStatic
    fun setTabs(tabs: List<String>?, defaultTabName: String) {
        selectedTabs.clear()
        defaultTab = null
        // Unknown names are dropped; if none remain, getTabs falls back to the defaults.
        tabs?.mapNotNull {
            DynamicMainNavigateTabBar.TAB.fromName(it)
        }?.forEach {
            selectedTabs.add(it)
        }
        // Read after filling selectedTabs so isShowAll reflects the new list.
        val currentTabs = getTabs()
        AppApplication.getInstance().isShowAll = !currentTabs.contains(DynamicMainNavigateTabBar.TAB.MINE)
        // The flag is written only while false, so once true it stays set and later empty
        // selections use otherDefaultTabs.
        if (!MMKV.defaultMMKV().getBoolean("use_other_default", false)) {
            MMKV.defaultMMKV().encode("use_other_default", AppApplication.getInstance().isShowAll)
        }
        val defTab = DynamicMainNavigateTabBar.TAB.fromName(defaultTabName)
        if (selectedTabs.contains(defTab)) {
            defaultTab = defTab
        }
    }
}
