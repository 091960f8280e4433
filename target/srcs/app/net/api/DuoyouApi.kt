package app.net.api

import com.dorrivik.guagua.game.bean.DuoyouResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit endpoints for the Duoyou earn list; the absolute URL below bypasses the base URL.
 */
interface DuoyouApi {

    /**
     * Absolute URL, so the client's base URL is ignored for this call.
     */
    @GET("https://api.ads66.com/api/fast_earn")
    fun fetchEarnList(
        @Query("media_id") media_id: String,
        @Query("user_id") user_id: String,
        @Query("device_ids") device_ids: String,
        @Query("device_type") device_type: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sign") sign: String,
    ): Observable<DuoyouResponse>


}
