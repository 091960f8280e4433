/*
 * Holds one saved city for the drawer list, which EditCityAdapter shows as its name, a
 * "night°~day°" range and a tiny icon.
 */
package com.dorrivik.guagua.weather.bean;

/**
 * A saved city of v1/weather/cities: today's range and the current icon; the display name is set on the client.
 */
public class AllCityBean {

    private String cityName;
    /**
     * These three fields have getters only; nothing in this class sets them.
     */
    private int tempDay;
    private int tempNight;
    private int iconCode;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getTempDay() {
        return tempDay;
    }

    public int getTempNight() {
        return tempNight;
    }

    public int getIconCode() {
        return iconCode;
    }
}
