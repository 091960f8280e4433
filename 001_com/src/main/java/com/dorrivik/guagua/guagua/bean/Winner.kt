package com.dorrivik.guagua.guagua.bean

/**
 * An entry of the scratch-card winners list.
 */
class Winner(val userName: String? = null, val coins: Int = 0)
