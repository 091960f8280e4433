package com.dorrivik.guagua.walk.api.bean

/**
 *Describe:步数领取阶段
 */
data class WalkingReward(
    val stage: Int,
    val lowerBound: Int,
    val upperBound: Int?,
    val coinNumber: Int
)
