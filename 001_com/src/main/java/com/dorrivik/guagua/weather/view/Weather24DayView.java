/*
 * Reuses WeatherView's columns and line drawing but builds Weather24ItemView columns. hasNight
 * false keeps night temperatures out of the range and skips the night line, and tempTop reads each
 * column's getTempY.
 */
package com.dorrivik.guagua.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorrivik.guagua.weather.bean.WeatherBean;

/**
 * The hourly chart of a forecast day: one Weather24ItemView column per hour, day line only.
 */
public class Weather24DayView extends WeatherView {

    public Weather24DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createItem(WeatherBean bean, int width) {
        Weather24ItemView item = new Weather24ItemView(getContext());
        item.setViewWidth(width);
        item.setTemperatureViewWidth(width);
        item.setDate(bean.getDate());
        item.setDayWeather(bean.getConditionDay());
        item.setDayImg(bean.getIconCodeDay());
        // maxTemp and minTemp are already set here, because setList computes them before it
        // creates any item.
        item.setMaxTemp(maxTemp);
        item.setMinTemp(minTemp);
        item.setDayTemp(bean.getTempDay());
        item.setDrawType(DrawType.DAY);
        return item;
    }

    @Override
    protected boolean hasNight() {
        return false;
    }

    @Override
    protected int tempTop(View item) {
        return ((Weather24ItemView) item).getTempY();
    }
}
