/*
 * Classifies the distribution channel string from UmengUtils, either by prefix or by whether it
 * equals one of the numeric ids "1" through "20". Each check reads the channel again, and the bobo
 * numeric check needs the prefix to be present before it tests what remains.
 */
package app.util

import app.util.umeng.UmengUtils

object ChannelUtils {
    private val NUMERIC_CHANNEL_IDS = (1..20).map { it.toString() }

    @JvmStatic
    fun isNumericChannel(): Boolean {
        val channel = UmengUtils.getChannel()
        return channel in NUMERIC_CHANNEL_IDS
    }

    @JvmStatic
    fun isWeatherChannel(): Boolean {
        val channel = UmengUtils.getChannel()
        return channel.startsWith("wt:")
    }

    @JvmStatic
    fun isBoboChannel(): Boolean {
        val channel = UmengUtils.getChannel()
        return channel.startsWith("bobo:")
    }

    @JvmStatic
    fun isBoboNumericChannel(): Boolean {
        if (!isBoboChannel()) {
            return false
        }

        // replace removes every "bobo:" in the string; for example, "bobo:7" becomes "7", which
        // matches, while "bobo:21" does not.
        return UmengUtils.getChannel().replace("bobo:", "")
            .let { it in NUMERIC_CHANNEL_IDS }
    }
}
