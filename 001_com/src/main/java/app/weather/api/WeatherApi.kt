/*
 * Singleton holding the weather service. Each method builds one WeatherService call and passes it
 * with the caller's observer to apiSubscribe, so the request runs on IO threads, errors go through
 * the shared transformer and results reach the observer on the main thread.
 */
package app.weather.api

import app.network.base.response.BaseResponse
import com.dorrivik.guagua.weather.bean.AllCityBean
import com.dorrivik.guagua.weather.bean.ForecastBean
import com.dorrivik.guagua.weather.bean.RainBean
import com.dorrivik.guagua.weather.bean.RealTimeBean
import io.reactivex.Observer

object WeatherApi : WeatherApiBase() {
    /**
     * Created when the object is first used, from whatever Retrofit the companion holds at that
     * moment.
     */
    private val service = retrofit.create(WeatherService::class.java)

    fun getRealTime(cityId: String?, observer: Observer<BaseResponse<RealTimeBean>>) {
        apiSubscribe(service.getRealTime(cityId), observer)
    }

    fun getForecast(cityId: String?, observer: Observer<BaseResponse<ForecastBean>>) {
        apiSubscribe(service.getForecast(cityId), observer)
    }

    fun getCities(cityIdList: String?, observer: Observer<BaseResponse<Map<String, AllCityBean>>>) {
        apiSubscribe(service.getCities(cityIdList), observer)
    }

    fun getRainfall(lat: Double, lng: Double,observer: Observer<BaseResponse<RainBean>>) {
        apiSubscribe(service.getRainfall(lat, lng), observer)
    }
}
