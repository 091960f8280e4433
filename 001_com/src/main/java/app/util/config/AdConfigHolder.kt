/*
 * Holds process-wide ad settings: a provider type per ad format and rotation lists, both taken
 * from an AdBean, plus a map from source to position to ad code. Each next*Type call works out the
 * provider for one request and advances that format's counter, so each call uses up one turn.
 * updateConfig resets the reward video and feed counters but leaves the splash counter. An ad code
 * lookup tries the exact position, then "single", then a built-in code for the source.
 */
package app.util.config

import android.util.Log

import com.dorrivik.guagua.login.api.bean.AdBean

object AdConfigHolder {

    private var interactionAd: Int = 1

    private var rewardVideoAd: Int = 1

    private var rewardVideoCounter: Int = 0

    private var feedAd: Int = 1

    private var feedAdCounter: Int = 0

    private var splashAd: Int = 1

    private var splashAdCounter: Int = 0

    /**
     * These lists are consulted only when a format's type is auto (-1); for example, turns [1, 2]
     * give 1, 2, 1, 2 on successive calls.
     */
    var rewardVideoTurns: List<Int> = listOf(1, 2)

    var feedAdTurns: List<Int> = listOf(1, 2)

    var splashAdTurns: List<Int> = listOf(1)

    private val adCodes: MutableMap<String, Map<String, String>> = mutableMapOf()

    @JvmStatic
    fun updateConfig(adBean: AdBean?) {
        adBean?.let {
            interactionAd = it.interaction
            rewardVideoAd = it.rewardVideo
            splashAd = it.splashAd
            feedAd = it.feedAd
            feedAdCounter = 0
            rewardVideoCounter = 0
            // When the bean carries a null list, the previous turns are kept rather than cleared.
            it.rewardVideoTurns?.let { turns -> rewardVideoTurns = turns }
            it.feedAdTurns?.let { turns -> feedAdTurns = turns }
            it.splashAdTurns?.let { turns -> splashAdTurns = turns }
        }
    }

    @JvmStatic
    fun updateAdCodes(configs: Map<String, Map<String, String>>) {
        // The whole map is replaced, so any source missing from configs falls back to its built-in
        // code afterwards.
        adCodes.clear()
        adCodes.putAll(configs)
    }

    @JvmStatic
    fun nextRewardVideoType(): Int {
        val adType = resolveAdType(rewardVideoAd, rewardVideoCounter, rewardVideoTurns)
        rewardVideoCounter++
        return adType
    }

    @JvmStatic
    fun nextFeedAdType(): Int {
        val adType = resolveAdType(feedAd, feedAdCounter, feedAdTurns)
        feedAdCounter++
        return adType
    }

    @JvmStatic
    fun getInteractionAd(): Int {
        return interactionAd
    }

    @JvmStatic
    fun nextSplashAdType(): Int {
        val adType = resolveAdType(splashAd, splashAdCounter, splashAdTurns)
        splashAdCounter++
        return adType
    }

    @JvmStatic
    fun getAdCode(source: String, pos: String): String {
        // With csj mapped to {single: A}, getAdCode("csj", "feed") returns A. A source that is
        // absent, or whose map has neither the position nor "single", ends at getDefaultAdCode.
        return adCodes[source]?.let {
            it[pos] ?: it["single"]
        } ?: getDefaultAdCode(source)
    }

    /**
     * These checks compare against fixed numbers: 1 for csj, 2 for gdt, 3 for sigmob, 4 for juhe
     * and -1 for auto.
     */
    @JvmStatic
    fun isCsjType(type: Int): Boolean {
        return 1 == type
    }

    @JvmStatic
    fun isGdtType(type: Int): Boolean {
        return 2 == type
    }

    @JvmStatic
    fun isJuheType(type: Int): Boolean {
        return 4 == type
    }

    @JvmStatic
    fun isSigmobType(type: Int): Boolean {
        return 3 == type
    }

    @JvmStatic
    fun isAutoType(type: Int): Boolean {
        return -1 == type
    }

    // An auto type takes its value from the turns list in rotation
    private fun resolveAdType(type: Int, turn: Int, turns: List<Int>): Int {
        if (isAutoType(type)) {
            // Under auto, an empty turns list falls back to type 1.
            if (turns.isEmpty()) {
                return 1
            }
            // The modulo wraps the counter; turn 5 with turns [1, 2] picks index 1 and so gives 2.
            return turns[turn % turns.size]
        }

        return type
    }

    /**
     * Logs each fallback and returns a fixed code per source; any source not listed gets the
     * generic one.
     */
    private fun getDefaultAdCode(key: String): String {
        Log.d("AdConfigHolder", "get default video ad code: $key")
        return when (key) {
            "csj" -> {
                "YOUR_CSJ_AD_CODE"
            }
            "gdt" -> {
                "YOUR_GDT_AD_CODE"
            }
            "juhe" -> {
                "YOUR_JUHE_AD_CODE"
            }
            else -> {
                "YOUR_DEFAULT_AD_CODE"
            }
        }
    }
}
