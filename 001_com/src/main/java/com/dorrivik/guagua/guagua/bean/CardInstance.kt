/*
 * Mutable holder that the scratch screen fills for one card; every field starts at zero or null
 * until it is set.
 */
package com.dorrivik.guagua.guagua.bean

/**
 * What the scratch screen shows for one card. rmb is in fen.
 */
class CardInstance {
    var iconCount: Int = 0
    var rewardText: String? = null
    var secondRewardText: String? = null
    var secondRewardUnit: String? = null
    var rmb: Int = 0
    var gold: String? = null
}
