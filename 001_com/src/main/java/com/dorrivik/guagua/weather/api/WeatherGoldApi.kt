/*
 * Gets the coin total as a TotalWalkingInfoBean by building a WeatherService from the inherited
 * client and passing each getCoins call and its observer to limitedApiSub, tagged "getCoins".
 */
package com.dorrivik.guagua.weather.api

import android.util.Log

import app.network.base.ApiBase
import app.network.base.response.BaseResponse
import app.weather.api.WeatherService

import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean

import io.reactivex.Observer

object WeatherGoldApi : ApiBase() {

    private val weatherService = client().create(WeatherService::class.java)

    fun getCoins(observer: Observer<BaseResponse<TotalWalkingInfoBean?>>) {
        Log.e("weather", "getCoins")
        limitedApiSub(weatherService.getCoins(), observer, "getCoins")
    }
}
