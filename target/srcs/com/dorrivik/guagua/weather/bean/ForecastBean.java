package com.dorrivik.guagua.weather.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:预测数据类
 */
public class ForecastBean implements Serializable {

    /**
     * The getters return the stored lists themselves, so edits made through them reach this bean.
     * An unset list is null, not empty.
     */
    private List<WeatherBean> fifteenDays;
    private List<DayWeatherBean> twentyFourHours;

    public List<WeatherBean> getFifteenDays() {
        return fifteenDays;
    }

    public List<DayWeatherBean> getTwentyFourHours() {
        return twentyFourHours;
    }

    public void setFifteenDays(List<WeatherBean> fifteenDays) {
        this.fifteenDays = fifteenDays;
    }

    public void setTwentyFourHours(List<DayWeatherBean> twentyFourHours) {
        this.twentyFourHours = twentyFourHours;
    }
}
