package com.dorrivik.guagua.basic.ad

/**
 * The toast shown once a reward video is ready to play.
 */
enum class RewardAdToastType(val content: String) {
    DEFAULT("看完视频即可领取奖励"),
    NEW_BEE("看完视频即可领取新人红包")
}
