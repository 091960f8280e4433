package app.video.api

import app.network.base.response.BaseResponse

import com.dorrivik.guagua.smallvideo.bean.VideoDataBean
import com.dorrivik.guagua.video.bean.VideoChannelBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Declares Retrofit endpoints for short video lists, category lists, category listings, video
 * detail and recommendations, each returned as an RxJava Observable of BaseResponse with nullable
 * data. The list endpoints are form-encoded POSTs that send excludedIdList as one String, so the
 * caller decides how the IDs are joined. The category and detail reads are GETs, with the detail
 * ID sent as an Int query parameter.
 */
interface VideoNetApi {

    @FormUrlEncoded
    @POST("v1/video/smallVideoList")
    fun fetchSmallVideos(@Field("excludedIdList") excludedIdList: String): Observable<BaseResponse<List<VideoDataBean>?>>

    /**
     * The category ID goes as a String field next to the same excludedIdList used by the other
     * list calls.
     */
    @FormUrlEncoded
    @POST("v1/video/list")
    fun fetchVideosByCategory(@Field("catId") catId: String, @Field("excludedIdList") excludedIdList: String): Observable<BaseResponse<List<VideoDataBean>?>>

    /**
     *   Returns all categories
     */
    @GET("v1/video/categoryList")
    fun fetchCategories(): Observable<BaseResponse<List<VideoChannelBean>?>>

    /**
     *   Returns detail info of the video specified by the given ID
     */
    @GET("v1/video/detail")
    fun fetchVideoDetail(@Query("videoId") videoId: Int): Observable<BaseResponse<VideoDataBean?>>

    /**
     *   Returns recommended videos, excluding those in [excludedIdList]
     */
    @FormUrlEncoded
    @POST("v1/video/recommendList")
    fun fetchRecommendVideos(@Field("excludedIdList") excludedIdList: String): Observable<BaseResponse<List<VideoDataBean>?>>
}
