package com.dorrivik.guagua.game.bean

/**
 * Reply of the Duoyou fast-earn offer list.
 */
class DuoyouResponse
