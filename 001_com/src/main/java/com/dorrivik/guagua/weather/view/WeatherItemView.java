/*
 * Inflates weather_item_15 into itself and fills its texts, icons and air-level badge from one
 * WeatherBean. It also sets up the TemperatureView with the chart's max and min and both
 * temperature points. WeatherView creates one column per day and uses getTempY, the
 * TemperatureView's y inside the column, to place its lines over the dots.
 */
package com.dorrivik.guagua.weather.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivik.guagua.weather.bean.WeatherBean;
import com.dorrivik.guagua.weather.util.WeatherUtils;
import com.dorrivik.wtjs.R;

/**
 * One day column of the 15-day chart (weather_item_15): week, date, day and night conditions,
 * the temperature points and the air level.
 */
public class WeatherItemView extends LinearLayout {
    private final TemperatureView ttvTemp;

    public WeatherItemView(Context context, WeatherBean bean, int maxTemp, int minTemp, int width) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weather_item_15, this);
        ((TextView) findViewById(R.id.tv_week)).setText(bean.getWeek());
        ((TextView) findViewById(R.id.tv_date)).setText(bean.getDate());
        ((TextView) findViewById(R.id.tv_day_weather)).setText(bean.getConditionDay());
        ((TextView) findViewById(R.id.tv_night_weather)).setText(bean.getConditionNight());
        WeatherUtils.setWeatherBackground(WeatherUtils.WeatherBG.TINY, (ImageView) findViewById(R.id.iv_day_weather), bean.getIconCodeDay());
        WeatherUtils.setWeatherBackground(WeatherUtils.WeatherBG.TINY, (ImageView) findViewById(R.id.iv_night_weather), bean.getIconCodeNight());
        TextView air = findViewById(R.id.tv_air_level);
        air.setText(WeatherUtils.getAirLevelFullText(bean.getAqiLevel()));
        WeatherUtils.setAirQualityBackground(context, air, bean.getAqiLevel());
        ttvTemp = findViewById(R.id.ttv_day);
        ttvTemp.setMaxTemp(maxTemp);
        ttvTemp.setMinTemp(minTemp);
        ttvTemp.setTemperatureDay(bean.getTempDay());
        ttvTemp.setTemperatureNight(bean.getTempNight());
        ttvTemp.setDrawType(DrawType.DAY_AND_NIGHT);
        // Gives the TemperatureView the column width, so its dot centre lines up with the column
        // centre that WeatherView uses as the line's x.
        ttvTemp.setViewWidth(width);
    }

    public int getTempY() {
        // getY is relative to the TemperatureView's parent and is meaningful only after layout.
        return (int) ttvTemp.getY();
    }
}
