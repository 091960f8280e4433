package com.dorrivik.guagua.walk.api.bean

import java.math.BigDecimal

/**
 * The coin bubbles on offer: timed ones and ones that need a video; the steps sync answers today's steps
 * and the fixed-step bubbles they reached that are unpaid.
 */
data class TotalWalkingInfoBean(
    val fixedTime: List<Coin>? = null,
    val videoFixedTime: List<Coin>? = null,
    val steps: Int? = null,
    val fixedSteps: List<Coin>? = null
) {
    /**
     * A null [millisUntilAvailable] means the coin can be collected now.
     */
    data class Coin(
        val number: Int = 0,
        val id: Long = 0,
        val needVideo: Boolean = false,
        val valuation: BigDecimal? = null,
        val totalCoins: Int? = null,
        val thresholdSteps: Int? = null,
        val showQuestionMark: Boolean? = null,
        val availableTime: Long? = null,
        val millisUntilAvailable: Long? = null
    )
}
