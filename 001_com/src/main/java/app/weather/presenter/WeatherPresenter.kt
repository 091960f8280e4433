/*
 * Starts weather requests and hands their results to the presenter base. Each fetch method gives
 * its API call an ApiObserver built with this presenter, then posts the response's data through
 * postData and a failure's message through postError. All fetches share one postData; only the
 * type of the posted data differs between them. fetchCoins uses WeatherGoldApi, and the other
 * fetch methods use WeatherApi.
 */
package app.weather.presenter

import app.base.presenter.BasePresenter
import app.network.base.observer.ApiObserver
import app.network.base.response.BaseResponse
import app.weather.api.WeatherApi
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.guagua.weather.api.WeatherGoldApi
import com.dorrivik.guagua.weather.bean.AllCityBean
import com.dorrivik.guagua.weather.bean.ForecastBean
import com.dorrivik.guagua.weather.bean.RainBean
import com.dorrivik.guagua.weather.bean.RealTimeBean
import com.dorrivik.network_api.errorhandler.ExceptionHandle

class WeatherPresenter : BasePresenter<Any>() {


    /**
     * load starts no request; data comes only from the fetch methods.
     */
    override fun load() {
    }



    fun fetchRealTime(cityId: String?) {
        WeatherApi.getRealTime(cityId, object :ApiObserver<BaseResponse<RealTimeBean>>(this){
            override fun onNext(t: BaseResponse<RealTimeBean>) {
                val responseData = t.data
                // A response whose data is null posts nothing, neither data nor an error.
                responseData?.let {postData(responseData) }
            }

            override fun onFailure(throwable: ExceptionHandle.ResponseThrowable) {
                // Failures arrive as ExceptionHandle.ResponseThrowable, and only their message
                // reaches postError.
                postError(throwable.message)
            }
        })
    }

    fun fetchForecast(cityId: String?) {
        WeatherApi.getForecast(cityId, object :ApiObserver<BaseResponse<ForecastBean>>(this){
            override fun onNext(t: BaseResponse<ForecastBean>) {
                val responseData = t.data
                responseData?.let {postData(responseData) }
            }

            override fun onFailure(throwable: ExceptionHandle.ResponseThrowable) {
                postError(throwable.message)
            }
        })
    }

    fun fetchCities(cityIdList: String?) {
        WeatherApi.getCities(cityIdList, object :ApiObserver<BaseResponse<Map<String, AllCityBean>>>(this){
            override fun onNext(t: BaseResponse<Map<String, AllCityBean>>) {
                val responseData = t.data
                // The map is posted whole, not split by entry.
                responseData?.let { postData(responseData) }
            }

            override fun onFailure(throwable: ExceptionHandle.ResponseThrowable) {
                postError(throwable.message)
            }
        })
    }

    fun fetchRainfall(lat: Double, lng: Double) {
        WeatherApi.getRainfall(lat, lng, object :ApiObserver<BaseResponse<RainBean>>(this){
            override fun onNext(t: BaseResponse<RainBean>) {
                val responseData = t.data
                responseData?.let { postData(responseData) }
            }

            override fun onFailure(throwable: ExceptionHandle.ResponseThrowable) {
                postError(throwable.message)
            }
        })
    }

    fun fetchCoins() {
        WeatherGoldApi.getCoins(object :ApiObserver<BaseResponse<TotalWalkingInfoBean?>>(this){
            override fun onNext(t: BaseResponse<TotalWalkingInfoBean?>) {
                val responseData = t.data
                // Data is nullable in this response type; a null again posts nothing.
                responseData?.let { postData(responseData) }
            }
            override fun onFailure(throwable: ExceptionHandle.ResponseThrowable) {
                postError(throwable.message)
            }
        })
    }
}
