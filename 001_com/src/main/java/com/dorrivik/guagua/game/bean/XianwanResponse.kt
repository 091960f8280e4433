package com.dorrivik.guagua.game.bean

/**
 * Reply of the Xianwan quick-earn offer list.
 */
class XianwanResponse
