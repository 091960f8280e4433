/*
 * Six states that a check-in grid cell can be in.
 */
package com.dorrivik.guagua.checkin

/**
 * State of one cell of the check-in grid.
 */
enum class CheckInStatus {
    UNCHECK_IN, CHECK_IN, TODAY_UNCHECK_IN, RED_ENVELOPE, RED_ENVELOPE_TODAY_UNCHECK_IN, WITHDRAW
}
