package app.city.model;

/**
 * 城市信息实体类
 */
public class CityInfo {
    /**
     * Public fields are read directly as well as through the getters, so changing a field also
     * changes what the getter returns.
     */
    public int cityId;//id
    public String name;//城市名称
    public String code;//区域代码
    public String category;//所属分类
    public double longitude;//经度
    public double latitude;//纬度

    public CityInfo(int cityId, String name, String code, String category, double longitude, double latitude) {
        this.cityId = cityId;
        this.name = name;
        this.code = code;
        this.category = category;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getCategory() {
        return category;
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

    public String getCode() {
        return code;
    }

    /**
     * Suffix is never stored by this class or its subclasses, so every instance returns the same
     * value.
     */
    public String getSuffix() {
        return "";
    }
}
