package com.dorrivik.guagua.weather.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:实时天气信息类
 */
public class RealTimeBean implements Serializable {

    /**
     * All nested beans are static and Serializable, so the whole tree can go through Java
     * serialization without outer-instance links, provided the list implementations set here are
     * serializable too.
     */
    private AqiInfoBean aqiInfo;
    private List<LiveIndexInfoListBean> liveIndexInfoList;
    /**
     * These are separate from the sunrise and sunset inside WeatherInfoBean, and setting one pair
     * never updates the other. Both are long here, while DayWeatherBean stores them as Object.
     */
    private long sunrise;
    private long sunset;
    private WeatherInfoBean weatherInfo;

    public AqiInfoBean getAqiInfo() {
        return aqiInfo;
    }

    public List<LiveIndexInfoListBean> getLiveIndexInfoList() {
        return liveIndexInfoList;
    }

    public long getSunrise() {
        return sunrise;
    }

    public long getSunset() {
        return sunset;
    }

    /**
     * Returns the stored bean itself, so changes made through it reach this object. It is null
     * until set.
     */
    public WeatherInfoBean getWeatherInfo() {
        return weatherInfo;
    }

    public void setAqiInfo(AqiInfoBean aqiInfo) {
        this.aqiInfo = aqiInfo;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * bean.
     */
    public void setLiveIndexInfoList(List<LiveIndexInfoListBean> liveIndexInfoList) {
        this.liveIndexInfoList = liveIndexInfoList;
    }

    public void setSunrise(long sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(long sunset) {
        this.sunset = sunset;
    }

    public void setWeatherInfo(WeatherInfoBean weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    /**
     * Each pollutant has a String reading, a String field with a C suffix and an int level. All
     * levels and value are ints, so an unset one reads as 0, the same as a real 0.
     */
    public static class AqiInfoBean implements Serializable {

        private String co;
        private String coC;
        private int coLevel;
        private int level;
        private String no2;
        private String no2C;
        private int no2Level;
        private String o3;
        private String o3C;
        private int o3Level;
        private String pm10;
        private String pm10C;
        private int pm10Level;
        private String pm25;
        private String pm25C;
        private int pm25Level;
        private String so2;
        private String so2C;
        private int so2Level;
        private int value;

        public String getCo() {
            return co;
        }

        public String getCoC() {
            return coC;
        }

        public int getCoLevel() {
            return coLevel;
        }

        public int getLevel() {
            return level;
        }

        public String getNo2() {
            return no2;
        }

        public String getNo2C() {
            return no2C;
        }

        public int getNo2Level() {
            return no2Level;
        }

        public String getO3() {
            return o3;
        }

        public String getO3C() {
            return o3C;
        }

        public int getO3Level() {
            return o3Level;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm10C() {
            return pm10C;
        }

        public int getPm10Level() {
            return pm10Level;
        }

        public String getPm25() {
            return pm25;
        }

        public String getPm25C() {
            return pm25C;
        }

        public int getPm25Level() {
            return pm25Level;
        }

        public String getSo2() {
            return so2;
        }

        public String getSo2C() {
            return so2C;
        }

        public int getSo2Level() {
            return so2Level;
        }

        public int getValue() {
            return value;
        }

        public void setCo(String co) {
            this.co = co;
        }

        public void setCoC(String coC) {
            this.coC = coC;
        }

        public void setCoLevel(int coLevel) {
            this.coLevel = coLevel;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNo2(String no2) {
            this.no2 = no2;
        }

        public void setNo2C(String no2C) {
            this.no2C = no2C;
        }

        public void setNo2Level(int no2Level) {
            this.no2Level = no2Level;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public void setO3C(String o3C) {
            this.o3C = o3C;
        }

        public void setO3Level(int o3Level) {
            this.o3Level = o3Level;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public void setPm10C(String pm10C) {
            this.pm10C = pm10C;
        }

        public void setPm10Level(int pm10Level) {
            this.pm10Level = pm10Level;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public void setPm25C(String pm25C) {
            this.pm25C = pm25C;
        }

        public void setPm25Level(int pm25Level) {
            this.pm25Level = pm25Level;
        }

        public void setSo2(String so2) {
            this.so2 = so2;
        }

        public void setSo2C(String so2C) {
            this.so2C = so2C;
        }

        public void setSo2Level(int so2Level) {
            this.so2Level = so2Level;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * This is the element type of liveIndexInfoList. Its level is a String, unlike the int levels
     * in AqiInfoBean, so the two cannot be compared without parsing. An unset code reads as 0.
     */
    public static class LiveIndexInfoListBean implements Serializable {

        private int code;
        private String day;
        private String desc;
        private String level;
        private String name;
        private String status;

        public int getCode() {
            return code;
        }

        public String getDay() {
            return day;
        }

        public String getDesc() {
            return desc;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * This class is static, so it serializes without a RealTimeBean. It repeats most
     * DayWeatherBean fields with other types: temp and windLevel are Strings, uvi is an int, and
     * sunrise and sunset are longs. It adds airLevel, cityId, cityName and vis.
     */
    public static class WeatherInfoBean implements Serializable {

        /**
         * This is an int and reads as 0 when unset. No code here ties it to the level in
         * AqiInfoBean.
         */
        private int airLevel;
        /**
         * This is a String, so ids must be compared with equals, not ==.
         */
        private String cityId;
        private String cityName;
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
         * These are independent of RealTimeBean's own sunrise and sunset, and nothing keeps the
         * two in step.
         */
        private long sunrise;
        private long sunset;
        /**
         * This is a String, unlike the int temp in DayWeatherBean, so numeric use needs parsing.
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String temp;
        /**
         * This is an int, so an unset value reads as 0. DayWeatherBean keeps uvi as a String.
         */
        private int uvi;
        private String vis;
        private String windDegrees;
        private String windDir;
        /**
         * This is a String here, while DayWeatherBean holds windLevel as an int.
         */
        private String windLevel;
        private String windSpeed;

        public int getAirLevel() {
            return airLevel;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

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

        public long getSunrise() {
            return sunrise;
        }

        public long getSunset() {
            return sunset;
        }

        public String getTemp() {
            return temp;
        }

        public int getUvi() {
            return uvi;
        }

        public String getVis() {
            return vis;
        }

        public String getWindDegrees() {
            return windDegrees;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindLevel() {
            return windLevel;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setAirLevel(int airLevel) {
            this.airLevel = airLevel;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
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

        public void setSunrise(long sunrise) {
            this.sunrise = sunrise;
        }

        public void setSunset(long sunset) {
            this.sunset = sunset;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public void setUvi(int uvi) {
            this.uvi = uvi;
        }

        public void setVis(String vis) {
            this.vis = vis;
        }

        public void setWindDegrees(String windDegrees) {
            this.windDegrees = windDegrees;
        }

        public void setWindDir(String windDir) {
            this.windDir = windDir;
        }

        public void setWindLevel(String windLevel) {
            this.windLevel = windLevel;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }
}
