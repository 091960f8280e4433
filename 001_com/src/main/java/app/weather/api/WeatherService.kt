/*
 * Retrofit declaration of the weather endpoints, resolved against the base URL of whichever
 * Retrofit creates it. Each method returns an Observable whose subscription makes the HTTP
 * request.
 */
package app.weather.api

import app.network.base.response.BaseResponse
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.guagua.weather.bean.AllCityBean
import com.dorrivik.guagua.weather.bean.ForecastBean
import com.dorrivik.guagua.weather.bean.RainBean
import com.dorrivik.guagua.weather.bean.RealTimeBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WeatherService {
    /**
     * The default value is filled in at the Kotlin call site, so the form always carries the field
     * xxx.
     */
    @POST("v1/weather/coins")
    @FormUrlEncoded
    fun getCoins(@Field("xxx") xxx: String = "xxx"): Observable<BaseResponse<TotalWalkingInfoBean?>>


    /**
     * Retrofit leaves out a query parameter whose value is null, so a null list sends the request
     * without cityIdList.
     */
    @GET("v1/weather/cities")
    fun getCities(@Query("cityIdList") cityIdList: String?): Observable<BaseResponse<Map<String, AllCityBean>>>

    @GET("v1/weather/rainfall")
    fun getRainfall(@Query("lat") lat: Double, @Query("lng") lng: Double): Observable<BaseResponse<RainBean>>

    @GET("v1/weather/realtime")
    fun getRealTime(@Query("cityId") cityId: String?): Observable<BaseResponse<RealTimeBean>>

    @GET("v1/weather/forecast")
    fun getForecast(@Query("cityId") cityId: String?): Observable<BaseResponse<ForecastBean>>
}
