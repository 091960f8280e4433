package com.dorrivik.guagua.video.bean

/**
 * A video category of v1/video/categoryList.
 */
class VideoChannelBean
