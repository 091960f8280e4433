/*
 * Shows an air-quality screen with the current AQI, six pollutant readings and a six-day forecast
 * of AQI bars. Data comes from the launching intent when it carries a forecast or real-time bean;
 * otherwise the ViewModel is asked to load it for the city from WeatherUtils. Both paths end in
 * showForecast and showRealTimeAqi, so the screen looks the same whichever source supplied the
 * data. The activity implements WeatherViewModel.WeatherListener, but only the real-time and
 * forecast callbacks do anything here.
 */
package com.dorrivik.guagua.weather

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.lanxi.base.activity.MvvMActivity
import com.dorrivik.wtjs.R.id
import com.dorrivik.guagua.databinding.ActivityAirQualityBinding
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.guagua.weather.bean.AllCityBean
import com.dorrivik.guagua.weather.bean.ForecastBean
import com.dorrivik.guagua.weather.bean.RainBean
import com.dorrivik.guagua.weather.bean.RealTimeBean
import com.dorrivik.guagua.weather.util.WeatherUtils
import com.dorrivik.guagua.weather.view.CustomProgress
import com.dorrivik.wtjs.R

import com.blankj.utilcode.util.CollectionUtils
import app.ui.core.util.screen.DensityUtils

class AirQualityActivity : MvvMActivity<ActivityAirQualityBinding, WeatherViewModel>(),
    WeatherViewModel.WeatherListener {
    override fun initView() {
        // Each extra is handled on its own: a missing "air_data" triggers only the forecast load
        // and a missing "data" only the real-time load. Casting will throw if an extra holds some
        // other Serializable type.
        intent.getSerializableExtra("air_data")?.let {
            showForecast(it as ForecastBean)
        } ?: mViewModel?.loadForecast(WeatherUtils.getCityId())
        intent.getSerializableExtra("data")?.let {
            showRealTimeAqi(it as RealTimeBean)
        } ?: mViewModel?.loadRealTime(WeatherUtils.getCityId())

        // The title is the region name from WeatherUtils followed by the suffix meaning "air
        // quality".
        findViewById<TextView>(id.top_title_tv).setText(WeatherUtils.getRegionName()+"空气质量")
        // 300 is the top of the compressed scale used in showRealTimeAqi, where an AQI of 500 maps
        // to 300.
        findViewById<CustomProgress>(id.progress).setMaxValue(300f);
        findViewById<ImageView>(id.close_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_air_quality

    /**
     * NewInstanceFactory builds WeatherViewModel through its no-argument constructor. The provider
     * is scoped to this activity, so the same instance is returned for as long as the activity's
     * ViewModel store lives.
     */
    override fun getViewModel(): WeatherViewModel =
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WeatherViewModel::class.java)

    fun onUpdateFinished() {
    }

    /**
     * Loaded real-time data goes through the same display path as the intent extra.
     */
    override fun realTimeDataLoaded(realTimeBean: RealTimeBean) {
        showRealTimeAqi(realTimeBean)
    }

    override fun forecastDataLoaded(forecastBean: ForecastBean) {
        showForecast(forecastBean)
    }

    /**
     * Rainfall, city and coin results are not shown on this screen, so these callbacks do nothing.
     */
    override fun rainfallLoaded(rainBean: RainBean) {

    }

    override fun allCitiesLoaded(map: Map<String, AllCityBean>) {

    }

    override fun coinsLoaded(bean: TotalWalkingInfoBean) {

    }

    /**
     * Fills six fixed day slots from the first six entries of fifteenDays. For each slot it sets
     * the bar height, the AQI number, the weekday, the date and the level text, then the
     * background colour. An empty or null list leaves every slot untouched. A non-empty list must
     * hold at least six entries.
     */
    fun showForecast(dataBean: ForecastBean) {

        if (CollectionUtils.isNotEmpty(dataBean.fifteenDays)){
            val fifteenDays = dataBean.fifteenDays;
            // Slot one uses entry 0; the following blocks repeat the same steps for entries 1 to 5
            // with their own view ids.
            setBarHeight(fifteenDays.get(0).aqiValue, findViewById(id.day_ll))
            findViewById<TextView>(id.day_num_tv).setText(fifteenDays.get(0).aqiValue.toString())
            findViewById<TextView>(id.time1_tv).setText(fifteenDays.get(0).week)
            findViewById<TextView>(id.time1_num_tv).setText(fifteenDays.get(0).date)
            findViewById<TextView>(id.day_text_tv).setText(WeatherUtils.getAirLevelText(fifteenDays.get(0).aqiLevel))
            // The bar's background colour follows the day's aqiLevel, not its numeric value.
            WeatherUtils.setAirQualityBackground(
                this,
                findViewById(id.day_ll),
                fifteenDays.get(0).aqiLevel
            )

            setBarHeight(fifteenDays.get(1).aqiValue, findViewById(id.day2_ll))
            findViewById<TextView>(id.day2_num_tv).setText(fifteenDays.get(1).aqiValue.toString())
            findViewById<TextView>(id.time2_tv).setText(fifteenDays.get(1).week)
            findViewById<TextView>(id.time2_num_tv).setText(fifteenDays.get(1).date)
            findViewById<TextView>(id.day2_text_tv).setText(WeatherUtils.getAirLevelText(fifteenDays.get(1).aqiLevel))
            WeatherUtils.setAirQualityBackground(
                this,
                findViewById(id.day2_ll),
                fifteenDays.get(1).aqiLevel
            )

            setBarHeight(fifteenDays.get(2).aqiValue, findViewById(id.day3_ll))
            findViewById<TextView>(id.day3_num_tv).setText(fifteenDays.get(2).aqiValue.toString())
            findViewById<TextView>(id.time3_tv).setText(fifteenDays.get(2).week)
            findViewById<TextView>(id.time3_num_tv).setText(fifteenDays.get(2).date)
            findViewById<TextView>(id.day3_text_tv).setText(WeatherUtils.getAirLevelText(fifteenDays.get(2).aqiLevel))
            WeatherUtils.setAirQualityBackground(
                this,
                findViewById(id.day3_ll),
                fifteenDays.get(2).aqiLevel
            )

            setBarHeight(fifteenDays.get(3).aqiValue, findViewById(id.day4_ll))
            findViewById<TextView>(id.day4_num_tv).setText(fifteenDays.get(3).aqiValue.toString())
            findViewById<TextView>(id.time4_tv).setText(fifteenDays.get(3).week)
            findViewById<TextView>(id.time4_num_tv).setText(fifteenDays.get(3).date)
            findViewById<TextView>(id.day4_text_tv).setText(WeatherUtils.getAirLevelText(fifteenDays.get(3).aqiLevel))
            WeatherUtils.setAirQualityBackground(
                this,
                findViewById(id.day4_ll),
                fifteenDays.get(3).aqiLevel
            )
            setBarHeight(fifteenDays.get(4).aqiValue, findViewById(id.day5_ll))
            findViewById<TextView>(id.day5_num_tv).setText(fifteenDays.get(4).aqiValue.toString())
            findViewById<TextView>(id.time5_tv).setText(fifteenDays.get(4).week)
            findViewById<TextView>(id.time5_num_tv).setText(fifteenDays.get(4).date)
            findViewById<TextView>(id.day5_text_tv).setText(WeatherUtils.getAirLevelText(fifteenDays.get(4).aqiLevel))
            WeatherUtils.setAirQualityBackground(
                this,
                findViewById(id.day5_ll),
                fifteenDays.get(4).aqiLevel
            )
            setBarHeight(fifteenDays.get(5).aqiValue, findViewById(id.day6_ll))
            findViewById<TextView>(id.day6_num_tv).setText(fifteenDays.get(5).aqiValue.toString())
            findViewById<TextView>(id.time6_tv).setText(fifteenDays.get(5).week)
            findViewById<TextView>(id.time6_num_tv).setText(fifteenDays.get(5).date)
            findViewById<TextView>(id.day6_text_tv).setText(WeatherUtils.getAirLevelText(fifteenDays.get(5).aqiLevel))
            WeatherUtils.setAirQualityBackground(
                this,
                findViewById(id.day6_ll),
                fifteenDays.get(5).aqiLevel
            )


        }
    }

    /**
     * 按空气质量数值（以500为满值）按比例设置柱条高度，柱条宽度固定为20dp
     */
    fun setBarHeight(dataValue: Int, containView: LinearLayout) {
        // Both sizes are converted from dp to pixels so the bars scale with screen density.
        val maxHeight = DensityUtils.dp2px(100f)
        val minHeight = DensityUtils.dp2px(20f)
        // Only the 80dp difference between the two sizes is scaled. For example, a value of 250
        // gives 250 × 80dp / 500, the pixel size of 40dp, and a value of 0 gives a height of 0.
        val targetHeight = (dataValue * (maxHeight - minHeight)) / 500
        // The 20dp value is used as the width here. New LinearLayout params replace the view's
        // existing ones, so any margins or weight set in the layout file are dropped.
        var layoutParams = LinearLayout.LayoutParams(minHeight, targetHeight.toInt())
        containView.layoutParams = layoutParams
    }


    fun showRealTimeAqi(realTimeBean: RealTimeBean) {
        // With no aqiInfo, every real-time view keeps its previous content.
        if (realTimeBean.aqiInfo != null){
            val aqiInfo = realTimeBean.aqiInfo;
            // The pollutant readings are set as they arrive, with no unit or formatting added.
            findViewById<TextView>(id.number_tv).setText(aqiInfo.pm25)
            findViewById<TextView>(id.number2_tv).setText(aqiInfo.pm10)
            findViewById<TextView>(id.number3_tv).setText(aqiInfo.so2)
            findViewById<TextView>(id.number4_tv).setText(aqiInfo.no2)
            findViewById<TextView>(id.number5_tv).setText(aqiInfo.co)
            findViewById<TextView>(id.number6_tv).setText(aqiInfo.o3)

            val level = aqiInfo.level
            val aqiValue = aqiInfo.value

            // 超过200的部分压缩后显示在进度条上
            if (aqiValue<=200){
                findViewById<CustomProgress>(id.progress).setValue(aqiValue);
            }else if (aqiValue<=300 &&aqiValue>200){
                // Example: an AQI of 260 gives 200 + 60 / 2 = 230, so the 200–300 band fills
                // 200–250 on the bar.
                findViewById<CustomProgress>(id.progress).setValue( 200 + (aqiValue-200)/2);
            }else if (aqiValue<=500 &&aqiValue>300){
                // The 300–500 band is quartered onto 250–300, so 500 maps to 300, the maximum set
                // in initView. Readings above 500 leave the progress value unchanged.
                findViewById<CustomProgress>(id.progress).setValue( 250 + (aqiValue-300)/4);
            }

            // The icon and label follow the overall level, while the number shown below is the raw
            // AQI value and not the compressed bar value.
            WeatherUtils.setAirQualityIconAndText(
                findViewById(id.air_icon),
                findViewById<TextView>(id.air_quality_text_tv),
                level
            )
            findViewById<TextView>(id.air_quality_num_tv).setText(aqiValue.toString())

            // Each pollutant's marker view is coloured by that pollutant's own level, which can
            // differ from the overall AQI level.
            WeatherUtils.setAirQualityBackgroundColor(findViewById(id.msg_view1),aqiInfo.pm25Level)
            WeatherUtils.setAirQualityBackgroundColor(findViewById(id.msg_view2),aqiInfo.pm10Level)
            WeatherUtils.setAirQualityBackgroundColor(findViewById(id.msg_view3),aqiInfo.so2Level)
            WeatherUtils.setAirQualityBackgroundColor(findViewById(id.msg_view4),aqiInfo.no2Level)
            WeatherUtils.setAirQualityBackgroundColor(findViewById(id.msg_view5),aqiInfo.coLevel)
            WeatherUtils.setAirQualityBackgroundColor(findViewById(id.msg_view6),aqiInfo.o3Level)

        }
    }
}
