package com.dorrivik.guagua.checkin.bean

import com.dorrivik.guagua.checkin.CheckInStatus

/**
 * One cell of the check-in grid; day 0 is a blank padding cell.
 */
data class CheckInBean(val day: Int = 0, var status: CheckInStatus = CheckInStatus.UNCHECK_IN)
