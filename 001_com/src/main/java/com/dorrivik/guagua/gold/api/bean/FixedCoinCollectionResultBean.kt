package com.dorrivik.guagua.gold.api.bean

import java.io.Serializable
import java.math.BigDecimal

/**
 * Result of collecting a fixed-time or fixed-step coin: the new balance, and the coinId that doubles it.
 */
data class FixedCoinCollectionResultBean(
    val totalCoins: Int = 0,
    val valuation: BigDecimal = BigDecimal.ZERO,
    val coinId: Long? = null
) : Serializable
