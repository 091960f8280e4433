/*
 * Holds a city's id, name, province, district and coordinates in public fields set once by the
 * constructor and read through getters. The hot-city subclasses reuse it with fixed id, area and
 * zero coordinates.
 */
package app.city.model;

/**
 * 城市信息实体类
 */
public class CityInfo {
    public int cityId;//id
    public String name;//城市名称
    public String province;//省份
    public String area;//区县
    public double longitude;//经度
    public double latitude;//纬度

    public CityInfo(int cityId, String name, String province, String area, double longitude, double latitude) {
        this.cityId = cityId;
        this.name = name;
        this.province = province;
        this.area = area;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getArea() {
        return area;
    }

    public int getCityId() {
        return cityId;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returns a fixed empty value here, and neither hot-city subclass overrides it.
     */
    public String getSuffix() {
        return "";
    }
}
