package app.city.model;

/**
 * 热门城市
 */
public class HotCity extends CityInfo {


    /**
     * The suffix argument is not kept. Every hot city gets id 0, zero coordinates and the fixed
     * "热门城市" area.
     */
    public HotCity(String name, String province, String suffix) {
        super(0, name, province, "热门城市", 0, 0);
    }
}
