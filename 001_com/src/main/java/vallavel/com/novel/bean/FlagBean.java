/*
 * Shared mutable static values, empty until some code assigns them.
 */
package vallavel.com.novel.bean;

/**
 * Device values sent with the ad parameters.
 */
public class FlagBean {
    public static String LAT = "";
    public static String Lon = "";
    public static String oaId = "";
}
