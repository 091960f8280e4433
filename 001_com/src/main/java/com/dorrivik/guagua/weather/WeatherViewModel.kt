/*
 * Connects WeatherPresenter to a screen that implements WeatherListener. Each load method forwards
 * its arguments to the presenter. The presenter reports back through the untyped onSuccess
 * callback. onSuccess tests the runtime type of the result in a fixed order and calls the first
 * matching listener method. Results that match no type are dropped.
 */
package com.dorrivik.guagua.weather

import com.lanxi.base.viewmodel.MvvmBaseViewModel
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.guagua.weather.bean.AllCityBean
import com.dorrivik.guagua.weather.bean.ForecastBean
import com.dorrivik.guagua.weather.bean.RainBean
import com.dorrivik.guagua.weather.bean.RealTimeBean
import app.weather.presenter.WeatherPresenter
import app.base.presenter.BasePresenter

class WeatherViewModel : MvvmBaseViewModel<WeatherViewModel.WeatherListener, WeatherPresenter>
    (),
        BasePresenter.Callback<Any> {

    /**
     * Creates the presenter and registers this object as its callback before any load method can
     * use it.
     */
    init {
        model = WeatherPresenter()
        model?.setListener(this)
    }

    fun loadRealTime(cityId: String) {
        model?.fetchRealTime(cityId)
    }

    fun loadRainfall(lat: Double, lng: Double) {
        model?.fetchRainfall(lat, lng)
    }

    fun loadForecast(cityId: String) {
        model?.fetchForecast(cityId)
    }

    fun loadAllCities(cityIdList: String) {
        model?.fetchCities(cityIdList)
    }

    fun loadCoins() {
        model?.fetchCoins()
    }


    /**
     * Generic arguments are erased at runtime, so the first test accepts any Map. Only a non-Map
     * result goes on to the bean checks.
     */
    override fun onSuccess(model: BasePresenter<out Any?>?, data: Any) {
        (data as? Map<String, AllCityBean>)?.let {
            getPageView()?.allCitiesLoaded(it)
            return
        }

        (data as? RealTimeBean)?.let {
            getPageView()?.realTimeDataLoaded(it)
            return
        }

        (data as? RainBean)?.let {
            getPageView()?.rainfallLoaded(it)
            return
        }

        (data as? ForecastBean)?.let {
            getPageView()?.forecastDataLoaded(it)
            return
        }

        (data as? TotalWalkingInfoBean)?.let {
            getPageView()?.coinsLoaded(it)
            return
        }
    }

    override fun onError(model: BasePresenter<out Any?>?, prompt: String) {
    }

    /**
     * Implemented by the page view, with one callback for each kind of presenter result handled in
     * onSuccess.
     */
    interface WeatherListener {
        fun realTimeDataLoaded(data: RealTimeBean)
        fun rainfallLoaded(bean: RainBean)
        fun forecastDataLoaded(bean: ForecastBean)
        fun allCitiesLoaded(map: Map<String, AllCityBean>)
        fun coinsLoaded(bean: TotalWalkingInfoBean)
    }

}
