/*
 * Shows current conditions from a serialized WeatherInfoBean passed in the intent, along with a
 * publish time that defaults to now. onCreate fills the text views with unit suffixes and formats
 * the sunrise and sunset times. It then takes only the hour of each time and hands both to
 * updateSunProgress, which places the sun icon by comparing them with the current hour.
 */
package com.dorrivik.guagua.weather

import android.app.Activity
import android.os.Bundle
import com.dorrivik.guagua.weather.bean.RealTimeBean
import com.dorrivik.guagua.weather.util.WeatherUtils
import com.dorrivik.wtjs.R
import kotlinx.android.synthetic.main.activity_today_weather.*
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 今日天气
 */
class TodayWeatherActivity : Activity() {

    companion object {
        const val TOADY_TIME = "TOADY_TIME"
        const val TOADY_AIR_DATA = "TOADY_AIR_DATA"
    }

    /**
     * 更新日出日落太阳图标动画
     */
    fun updateSunProgress(sunup: Int, sundown: Int) {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        // The fraction of daylight that has passed, using whole hours: with sunrise 6, sunset 18
        // and now 9 it gives 3 / 12 = 0.25. Before sunrise the value is negative and after sunset
        // it is above 1, and it is passed on unchanged.
        sun_view.sunAnim((currentHour - sunup) / (sundown - sunup).toFloat())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_today_weather)
        val cityName = intent.getStringExtra("cityName")
        // If no time extra is present, the publish label shows the current time.
        val currentTimeMillis = intent.getLongExtra(TOADY_TIME, System.currentTimeMillis())
        val data = intent.getSerializableExtra(TOADY_AIR_DATA) as RealTimeBean.WeatherInfoBean
        temp_num_tv.text = data.temp
        temp_tv.text = data.condition
        top_title_tv.text = cityName
        content1_tv.text = WeatherUtils.getUvLevelText(data.uvi)
        content2_tv.text = "${data.humidity}%"
        content3_tv.text = "${data.realFeel}°"
        title4_tv.text = data.windDir
        content4_tv.text = "${data.windLevel}级"
        content5_tv.text = "${data.vis}m"
        content6_tv.text = "${data.pressure}hpa"

        // "HH" gives the hour of day from 0 to 23, so a sunrise at 6:50 counts as 6 in the sun
        // progress.
        val hourFormat = SimpleDateFormat("HH")
        val timeFormat = SimpleDateFormat("HH:mm")
        sun_up_tv.text = "日出${timeFormat.format(data.sunrise)}"
        sun_down_tv.text = "日落${timeFormat.format(data.sunset)}"
        current_time_tv.text = "实况天气${timeFormat.format(currentTimeMillis)}发布"
        close_iv.setOnClickListener { finish() }
        updateSunProgress(hourFormat.format(data.sunrise).toInt(), hourFormat.format(data.sunset).toInt())
    }
}
