package app.city.model;

/**
 * 热门城市
 */
public class HotCityEntry extends CityInfo {

    /**
     * Same as HotCity: the suffix is dropped, and the id, coordinates and category are fixed.
     */
    public HotCityEntry(String name, String code, String suffix) {
        super(0, name, code, "热门城市", 0, 0);
    }
}
