package com.dorrivik.guagua.mine.api.bean

/**
 * A timed coin; a null [millisUntilAvailable] means it can be collected now.
 */
data class FixedTimeCoinBean(val id: Long = 0, val millisUntilAvailable: Long? = null)
