/*
 * Wraps one VideoNetApi service proxy and offers five requests: recommended videos, the category
 * list, videos of one category, small videos and the detail of one video. Each method builds the
 * service call and passes it to limitedApiSub from BrowserApiBase, together with the caller's
 * observer and the method's own name as a label.
 */
package com.dorrivik.guagua.video.api

import app.video.api.VideoNetApi
import app.network.base.BrowserApiBase
import app.network.base.response.BaseResponse
import com.dorrivik.guagua.smallvideo.bean.VideoDataBean
import com.dorrivik.guagua.video.bean.VideoChannelBean
import io.reactivex.Observer

object VideoApi : BrowserApiBase() {
    /**
     * Kotlin builds an object the first time it is used, so this proxy is created then and shared
     * by every method below.
     */
    private val videoService = getServiceCreator().createService(VideoNetApi::class.java)

    /**
     * excludedIdList goes to the service as one String, so any joining of ids happens in the
     * caller.
     */
    fun getRecommendList(excludedIdList: String, observer: Observer<BaseResponse<List<VideoDataBean>?>>) {
        limitedApiSub(videoService.fetchRecommendVideos(excludedIdList), observer, "getRecommendList")
    }

    fun getCategoryList(observer: Observer<BaseResponse<List<VideoChannelBean>?>>) {
        limitedApiSub(videoService.fetchCategories(), observer, "getCategoryList")
    }

    fun getVideoList(catId: String, excludedIdList: String, observer: Observer<BaseResponse<List<VideoDataBean>?>>) {
        limitedApiSub(videoService.fetchVideosByCategory(catId, excludedIdList), observer, "getVideoList")
    }

    fun getSmallVideoList(excludedIdList: String, observer: Observer<BaseResponse<List<VideoDataBean>?>>) {
        limitedApiSub(videoService.fetchSmallVideos(excludedIdList), observer, "getSmallVideoList")
    }

    fun getVideoDetail(videoId: Int, observer: Observer<BaseResponse<VideoDataBean?>>) {
        limitedApiSub(videoService.fetchVideoDetail(videoId), observer, "getVideoDetail")
    }
}
