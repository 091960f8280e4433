package com.dorrivik.guagua.walk.bean

/**
 * The three flags are independent; nothing here stops more than one of them being true at once.
 */
data class CheckRedShowBean(
    val canBeCollected: Boolean,//是否可收获
    val needVideo: Boolean,//是否需要看视频
    val collected: Boolean,//是否已收获
)
