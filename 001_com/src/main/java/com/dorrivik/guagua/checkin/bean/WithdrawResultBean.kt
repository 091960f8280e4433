/*
 * Withdrawal reply with one flag, showRateDialog, false when not set.
 */
package com.dorrivik.guagua.checkin.bean

data class WithdrawResultBean(val showRateDialog: Boolean = false)
