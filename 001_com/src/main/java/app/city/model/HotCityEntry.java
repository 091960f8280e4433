package app.city.model;

/**
 * 热门城市
 */
public class HotCityEntry extends CityInfo {

    /**
     * Same as HotCity: the suffix is dropped, and the id, coordinates and area are fixed.
     */
    public HotCityEntry(String name, String province, String suffix) {
        super(0, name, province, "热门城市", 0, 0);
    }
}
