package app.city.model;

/**
 * 热门城市
 */
public class HotCity extends CityInfo {


    /**
     * The suffix argument is not kept. Every hot city gets id 0, zero coordinates and the fixed
     * "热门城市" category.
     */
    public HotCity(String name, String code, String suffix) {
        super(0, name, code, "热门城市", 0, 0);
    }
}
