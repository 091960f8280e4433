package com.dorrivik.guagua.guagua.bean

/**
 * A drawn scratch card: [token] redeems it, [iconCount] cells show the winning coin.
 */
data class GuaDataBean(
    val token: String? = null,
    val iconCount: Int = 0,
    val upperText: String? = null,
    val lowerCoin: String? = null
)
