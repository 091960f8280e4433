/*
 * The check-in state that a getInfo or reportVideo reply carries; every field has a default, so an
 * empty bean holds zeros, false, an empty list and null.
 */
package com.dorrivik.guagua.checkin.bean

data class CheckInDataBean(
    val activeDays: Int = 0,
    val todayActive: Boolean = false,
    val briskDailyList: List<CheckInStatusDailyBean> = emptyList(),
    val watchedVideoCount: Int = 0,
    val activeVideoCount: Int = 0,
    val withdrawDay: Boolean = false,
    val canWithdraw: Boolean = false,
    val withdrawAmount: String? = null,
    val withdrawCoins: Int = 0,
    val earnedWithdrawCoins: Int = 0
)
