/*
 * Date helpers built on Joda-Time: today's local date, that date formatted as yyyy-MM-dd, and a
 * check of whether the current millisecond time falls inside a window.
 */
package app.util

import org.joda.time.format.DateTimeFormat

import org.joda.time.LocalDate

object DateUtils {

    private val DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd")

    @JvmStatic
    fun getToday(): LocalDate {
        return LocalDate.now()
    }

    @JvmStatic
    fun getTodayString(): String {
        return getToday().toString(DATE_FORMATTER)
    }

    @JvmStatic
    fun isWithinPeriod(from: Long, to: Long): Boolean {
        val now = System.currentTimeMillis()
        // Both ends of the window are excluded: from + 1 <= now means now > from, so from=100 and
        // to=200 accept 101 through 199.
        return from + 1 <= now && to > now
    }

}
