/*
 * Renders one forecast day as a pager page. onViewCreated reads the WeatherBean, the page index
 * and the optional 24-hour list that Day15Activity put in the arguments. It then fills the detail
 * texts, the day or night weather icon, the sunrise and sunset times, the sun arc and the hourly
 * chart. setSunProgress is called both from here and from the activity when pages change, so it
 * first checks that the view exists.
 */
package com.dorrivik.guagua.weather

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrivik.wtjs.R.id
import com.dorrivik.guagua.weather.bean.DayWeatherBean
import com.dorrivik.guagua.weather.bean.WeatherBean
import com.dorrivik.guagua.weather.util.WeatherUtils
import com.dorrivik.guagua.weather.view.SunriseView
import com.dorrivik.guagua.weather.view.Weather24DayView
import com.dorrivik.wtjs.R
import app.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class Day15Fragment : Fragment() {


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing hourly list becomes empty. A missing day bean leaves the page as inflated,
        // with nothing filled in.
        val weatherBean = arguments?.getSerializable("DAY_15_DATA") as WeatherBean?
        val dayWeatherBeanList = arguments?.getSerializable("DAY_24_HOUR") as List<DayWeatherBean>?
            ?: mutableListOf()
        if (weatherBean == null) {
            return
        }
        val position = arguments?.getInt("POSITION")
        // Only pages 1 and 2 are given DAY_24_HOUR by the activity, so the hourly block is hidden
        // on every other page.
        if (position != null && (position == 1 || position == 2)) {
            requireView().findViewById<LinearLayout>(R.id.ll_view_24).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_view_24).visibility = View.GONE

        }


        requireView().findViewById<TextView>(R.id.content1_tv).text = WeatherUtils.getUvLevelText(weatherBean.uvi)
        requireView().findViewById<TextView>(R.id.content2_tv).text = weatherBean.humidity.toString() + "%"
        requireView().findViewById<TextView>(R.id.content3_tv).text = weatherBean.windLevelDay.toString() + "级"
        requireView().findViewById<TextView>(R.id.content4_tv).text = WeatherUtils.getAirLevelFullText(weatherBean.aqiLevel)
        requireView().findViewById<TextView>(R.id.title3_tv).text = weatherBean.windDirDay

        // Shows the day icon and condition while isWithinPeriod returns true for this sunrise and
        // sunset pair, and the night ones otherwise.
        val withinPeriod = DateUtils.isWithinPeriod(weatherBean.sunrise, weatherBean.sunset)
        if (withinPeriod) {
            WeatherUtils.setWeatherBackground(
                WeatherUtils.WeatherBG.TINY, requireView().findViewById<ImageView>(R.id.temp_img),
                weatherBean.iconCodeDay
            )
            requireView().findViewById<TextView>(R.id.temp_text_tv).text = weatherBean.conditionDay
        } else {
            WeatherUtils.setWeatherBackground(
                WeatherUtils.WeatherBG.TINY, requireView().findViewById<ImageView>(R.id.temp_img),
                weatherBean.iconCodeNight
            )
            requireView().findViewById<TextView>(R.id.temp_text_tv).text =
                weatherBean.conditionNight
        }

        // Shows the night temperature first, then the day one. For example, 12 and 20 give
        // "12~20°".
        requireView().findViewById<TextView>(R.id.temp_num_tv).text = weatherBean.tempNight.toString() + "~" + weatherBean.tempDay + "°"

        val simpleDateFormat = SimpleDateFormat("HH:mm")

        requireView().findViewById<TextView>(R.id.sun_up_tv).text =
            "日出" + simpleDateFormat.format(weatherBean.sunrise)
        requireView().findViewById<TextView>(R.id.sun_down_tv).text =
            "日落" + simpleDateFormat.format(weatherBean.sunset)

        val hourFormat = SimpleDateFormat("HH")

        // Yesterday (position 0) shows the finished sun state.
        if (position != null && position == 0) {
            setSunProgress(0, 100)
        } else if (position!= null && position == 1){
            setSunProgress(hourFormat.format(weatherBean.sunrise).toInt(),hourFormat.format(weatherBean.sunset).toInt())
        }else{
            setSunProgress(0, 0)
        }
        showHourlyForecast(dayWeatherBeanList)
    }

    /**
     * Weather24DayView takes WeatherBean items, so each hourly entry is copied into the day
     * fields, with date set to the HH:mm of recordingTime. An empty list passes through as an
     * empty chart. Any exception is printed, and the chart is left as it was.
     */
    fun showHourlyForecast(twentyFourHours: List<DayWeatherBean>) {
        try {
            val hourForecast = mutableListOf<WeatherBean>()
            for (i in twentyFourHours.indices) {
                val dayWeatherBean = twentyFourHours[i]

                hourForecast.add(WeatherBean().apply {
                    this.date = SimpleDateFormat("HH:mm").format(dayWeatherBean.recordingTime)
                    this.iconCodeDay = dayWeatherBean.iconCode
                    this.tempDay = dayWeatherBean.temp
                    this.conditionDay = dayWeatherBean.condition
                })
            }

            // Style settings are applied before setList, with six columns visible at once.
            requireView().findViewById<Weather24DayView>(R.id.weather_view).apply {
                this.setLineType(1)
                this.setLineWidth(6f)
                this.setDayAndNightLineColor(
                    Color.parseColor("#FDF9B8"),
                    Color.parseColor("#03DAC5")
                )
                this.setColumnNumber(6)
                this.setList(hourForecast)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_day15, null)
    }

    /**
     * fall also acts as a mode switch: 100 draws the fixed value 33f, 0 draws 0, and any other
     * value draws the share of daylight passed at the current hour. For example, rise 6 and fall
     * 18 at 15:00 give (15 - 6) / (18 - 6) = 0.75. Before rise or after fall the value drops below
     * 0 or rises above 1, since nothing limits it.
     */
    fun setSunProgress(rise: Int, fall: Int) {

        // the page's view may not exist (yet or any more) when called from the activity
        if (view?.findViewById<SunriseView>(R.id.sun_view) == null) {
            return
        }

        if (fall == 100) {
            requireView().findViewById<SunriseView>(R.id.sun_view).sunAnim(33f)
        } else if (fall == 0) {
            requireView().findViewById<SunriseView>(R.id.sun_view).sunAnim(0f)
        } else {
            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            requireView().findViewById<SunriseView>(R.id.sun_view)
                .sunAnim((currentHour - rise).toFloat() / (fall - rise).toFloat())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
