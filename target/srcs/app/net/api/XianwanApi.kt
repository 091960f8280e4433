package app.net.api

import com.dorrivik.guagua.game.bean.XianwanResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit endpoint for the Xianwan quick earn list, reached by absolute URL.
 */
interface XianwanApi {

    /**
     * Absolute URL overrides the base URL; page and pagesize go out as query values alongside the
     * signing parameters.
     */
    @GET("https://h5.17xianwan.com/adwall/api/quickEarnList")
    fun fetchQuickEarnList(
        @Query("ptype") ptype: String,
        @Query("deviceid") deviceid: String,
        @Query("androidosv") androidosv: String,
        @Query("msaoaid") msaoaid: String,
        @Query("appid") appid: String,
        @Query("appsign") appsign: String,
        @Query("xwversion") xwversion: String,
        @Query("keycode") keycode: String,
        @Query("page") page: Int,
        @Query("pagesize") pagesize: Int,
    ): Observable<XianwanResponse>
}
