package com.dorrivik.guagua.weather.bean;

/**
 * A saved city of v1/weather/cities; the display name is set on the client.
 */
public class AllCityBean {

    private String cityName;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
