package app.scheme;

/**
 * 自定义scheme类
 */
public class SchemeConstants {

    public static String schemeName = "scheme";

    public static String hostName = "com.dorrivik.wtjs";
}
