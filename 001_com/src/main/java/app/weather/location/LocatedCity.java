/*
 * Keeps only the city name; the longitude and latitude arguments are discarded.
 */
package app.weather.location;

/**
 * 定位到的城市
 */
public class LocatedCity {

    public String city;


    public LocatedCity(String cityName, String longitude, String latitude) {
        this.city = cityName;
    }

    public String getCityName() {
        return city;
    }
}
