package com.dorrivik.guagua.walk.bean

/**
 * An entry of v1/water/getAllInfo.
 */
class DrinkBean
