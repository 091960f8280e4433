package com.dorrivik.guagua.walk.widgets

import com.lanxi.base.customview.base.BaseCustomViewModel
import java.math.BigDecimal

/**
 * Immutable view state. valuation, totalCoins, thresholdSteps and availableTime are nullable, so
 * readers must handle absence.
 */
data class EnergyViewViewModel(
    val energyCount: Int,
    val energyType: Int,
    val id: Long,
    val needVideo: Boolean,
    val valuation: BigDecimal?,
    /**
     * 总共可兑换的积分数量
     */
    val totalCoins: Int?,
    /**
     * 达到该数值，可选择领取积分
     */
    val thresholdSteps: Int?,
    /**
     * 下次可领取的积分时间
     */
    val availableTime: Long?
): BaseCustomViewModel()
