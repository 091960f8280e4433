package com.dorrivik.guagua.weather.bean;

import java.io.Serializable;

/**
 * Describe:24小时天气类
 */
public class DayWeatherBean implements Serializable {

    /**
     * Fields change only through their setters. An unset String stays null and an unset int or
     * long stays 0, so a temp or iconCode of 0 cannot be told apart from a missing one.
     */
    private String condition;
    private String humidity;
    private int iconCode;
    private String pop;
    private String pressure;
    private String qpf;
    private String realFeel;
    private long recordingTime;
    private String snow;
    /**
     * This is an Object here but a long in RealTimeBean, so values need converting before they are
     * copied across. For Java serialization the stored value must itself be Serializable, or
     * writing this bean throws NotSerializableException.
     */
    private Object sunrise;
    private Object sunset;
    /**
     * This is an int here, while WeatherInfoBean keeps temp as a String. uvi and windLevel also
     * differ in type between the two classes.
     */
    private int temp;
    private String uvi;
    private String windDegrees;
    private String windDir;
    private int windLevel;
    private String windSpeed;

    public String getCondition() {
        return condition;
    }

    public String getHumidity() {
        return humidity;
    }

    public int getIconCode() {
        return iconCode;
    }

    public String getPop() {
        return pop;
    }

    public String getPressure() {
        return pressure;
    }

    public String getQpf() {
        return qpf;
    }

    public String getRealFeel() {
        return realFeel;
    }

    public long getRecordingTime() {
        return recordingTime;
    }

    public String getSnow() {
        return snow;
    }

    public Object getSunrise() {
        return sunrise;
    }

    public Object getSunset() {
        return sunset;
    }

    public int getTemp() {
        return temp;
    }

    public String getUvi() {
        return uvi;
    }

    public String getWindDegrees() {
        return windDegrees;
    }

    public String getWindDir() {
        return windDir;
    }

    public int getWindLevel() {
        return windLevel;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setIconCode(int iconCode) {
        this.iconCode = iconCode;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setQpf(String qpf) {
        this.qpf = qpf;
    }

    public void setRealFeel(String realFeel) {
        this.realFeel = realFeel;
    }

    public void setRecordingTime(long recordingTime) {
        this.recordingTime = recordingTime;
    }

    public void setSnow(String snow) {
        this.snow = snow;
    }

    public void setSunrise(Object sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(Object sunset) {
        this.sunset = sunset;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setUvi(String uvi) {
        this.uvi = uvi;
    }

    public void setWindDegrees(String windDegrees) {
        this.windDegrees = windDegrees;
    }

    public void setWindDir(String windDir) {
        this.windDir = windDir;
    }

    public void setWindLevel(int windLevel) {
        this.windLevel = windLevel;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }
}
