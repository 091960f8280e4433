package app.video.api

import app.network.base.BaseResponse

import com.dorrivik.guagua.smallvideo.bean.VideoDataBean
import com.dorrivik.guagua.video.bean.VideoChannelBean

import f.a.l

import k.z.c_2
import k.z.e_2
import k.z.f_2
import k.z.o
import k.z.t

interface VideoNetApi {

    /**
     * excludedIdList is one string field, so callers join the ids themselves; no separator is
     * fixed here.
     */
    @e_2
    @o("v1/video/smallVideoList")
    fun fetchSmallVideos(@c_2("excludedIdList") excludedIdList: String): l<BaseResponse<List<VideoDataBean>>>

    /**
     * Same exclusion rule as fetchSmallVideos, narrowed further by catId.
     */
    @e_2
    @o("v1/video/list")
    fun fetchVideosByCategory(@c_2("catId") catId: String, @c_2("excludedIdList") excludedIdList: String): l<BaseResponse<List<VideoDataBean>>>

    /**
     *   Returns all categories
     */
    @f_2("v1/video/categoryList")
    fun fetchCategories(): l<BaseResponse<List<VideoChannelBean>>>

    /**
     *   Returns detail info of the video specified by the given ID
     */
    @f_2("v1/video/detail")
    fun fetchVideoDetail(@t("videoId") videoId: Int): l<BaseResponse<VideoDataBean>>

    /**
     *   Returns recommended videos, excluding those in [excludedIdList]
     */
    @e_2
    @o("v1/video/recommendList")
    fun fetchRecommendVideos(@c_2("excludedIdList") excludedIdList: String): l<BaseResponse<List<VideoDataBean>>>
}
