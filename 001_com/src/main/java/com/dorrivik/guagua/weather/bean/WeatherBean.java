/*
 * Carries one forecast day that WeatherView and WeatherItemView read for labels, icons, the air
 * badge and the temperature scale. It is Serializable, so it can travel in an Intent or Bundle.
 */
package com.dorrivik.guagua.weather.bean;

import java.io.Serializable;

/**
 * One day of the 15-day forecast. week and date are labels set on the client; sunrise and sunset
 * are in milliseconds.
 */
public class WeatherBean implements Serializable {

    /**
     * Only week, date, conditionDay, tempDay and iconCodeDay have setters; the other fields have
     * getters only.
     */
    private String week;
    private String date;
    private String conditionDay;
    private String conditionNight;
    private String windDirDay;
    private int windLevelDay;
    private int humidity;
    /**
     * tempDay and tempNight feed the max and min that WeatherView.setList computes, and that range
     * fixes the vertical scale of every column.
     */
    private int tempDay;
    private int tempNight;
    private int iconCodeDay;
    private int iconCodeNight;
    /**
     * aqiLevel chooses both the air text and the badge background in WeatherItemView; aqiValue is
     * not read there.
     */
    private int aqiLevel;
    private int aqiValue;
    private int uvi;
    private long sunrise;
    private long sunset;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getConditionDay() {
        return conditionDay;
    }

    public void setConditionDay(String conditionDay) {
        this.conditionDay = conditionDay;
    }

    public String getConditionNight() {
        return conditionNight;
    }

    public String getWindDirDay() {
        return windDirDay;
    }

    public int getWindLevelDay() {
        return windLevelDay;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getTempDay() {
        return tempDay;
    }

    public void setTempDay(int tempDay) {
        this.tempDay = tempDay;
    }

    public int getTempNight() {
        return tempNight;
    }

    public int getIconCodeDay() {
        return iconCodeDay;
    }

    public void setIconCodeDay(int iconCodeDay) {
        this.iconCodeDay = iconCodeDay;
    }

    public int getIconCodeNight() {
        return iconCodeNight;
    }

    public int getAqiLevel() {
        return aqiLevel;
    }

    public int getAqiValue() {
        return aqiValue;
    }

    public int getUvi() {
        return uvi;
    }

    public long getSunrise() {
        return sunrise;
    }

    public long getSunset() {
        return sunset;
    }
}
