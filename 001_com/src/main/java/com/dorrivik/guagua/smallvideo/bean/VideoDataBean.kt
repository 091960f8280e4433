/*
 * As a data class, equality and copies cover every field; the var fields (ad, likes, autoplay) are
 * changed in place while the item sits in a list.
 */
package com.dorrivik.guagua.smallvideo.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A video of the feeds, or (isAd) a slot that holds a loaded ad in [adBean]. Item type 1 is an ad
 * slot, 2 a video.
 */
data class VideoDataBean(
    val isAd: Boolean = false,
    var adBean: Any? = null,
    var loveCount: Int = 0,
    val videoId: Int = 0,
    val authorAvatarUrl: String? = null,
    val title: String? = null,
    val videoAuthor: String? = null,
    val videoUrl: String? = null,
    var isLikeAdded: Boolean = false,
    var isAutoPlay: Boolean = false,
    val catId: Int = 0,
    val coverUrl: String? = null,
    val watchCount: Int = 0,
    val videoTime: String? = null,
    val commentCount: Int = 0
) : MultiItemEntity {
    /**
     * Computed from isAd on each read, so it cannot disagree with it.
     */
    override val itemType: Int
        get() = if (isAd) 1 else 2
}
