/*
 * Binds the feed's pages by item type: type 1 inflates the ad layout and type 2 the video layout,
 * matching VideoDataBean.itemType.
 */
package com.dorrivik.guagua.smallvideo.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivik.guagua.customView.jzvd.tiktok.JzvdStdTikTok
import com.dorrivik.guagua.smallvideo.bean.VideoDataBean
import com.dorrivik.wtjs.R

/**
 * The pages of the small-video feed: each page is tagged with its position; a video page holds its player.
 */
class SmallVideoDetailAdapter : BaseMultiItemQuickAdapter<VideoDataBean, BaseViewHolder>(), LoadMoreModule {
    init {
        addItemType(1, R.layout.item_small_video_ad)
        addItemType(2, R.layout.item_small_video)
    }

    override fun convert(holder: BaseViewHolder, item: VideoDataBean) {
        // Set on every bind to the holder's position as a String, e.g. "3" for the fourth page.
        holder.itemView.tag = holder.layoutPosition.toString()
        // Ad pages get only the tag here.
        if (!item.isAd) {
            holder.getView<JzvdStdTikTok>(R.id.video_view).setUp(item.videoUrl, item.title)
        }
    }
}
