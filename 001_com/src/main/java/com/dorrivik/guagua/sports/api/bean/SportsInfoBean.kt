package com.dorrivik.guagua.sports.api.bean

/**
 * Reply of the sports refresh and start requests.
 */
class SportsInfoBean
