/*
 * Reward days compare by days alone, so sorting puts them in ascending order of days and ignores
 * amount.
 */
package com.dorrivik.guagua.checkin.bean

/**
 * A reward day: after [days] active days, [amount] (in hundredths) can be withdrawn. Sorted by days.
 */
data class CheckInStatusDailyBean(val days: Int = 0, val amount: Int = 0) : Comparable<CheckInStatusDailyBean> {
    override fun compareTo(other: CheckInStatusDailyBean): Int = days.compareTo(other.days)
}
