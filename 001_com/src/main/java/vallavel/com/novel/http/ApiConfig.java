/*
 * Holds the server base URL and the request paths that the http classes append to it.
 */
package vallavel.com.novel.http;

public class ApiConfig {

    /**
     * Read from the novel.base.url system property, defaulting to empty. One trailing slash is
     * stripped so that paths starting with "/" join cleanly.
     */
    public static String serverUrl=System.getProperty("novel.base.url", "").replaceAll("/$", "");
    public static String baseDomain = "https://api.example/";
    //页面停留时常
    public static String stayTimePath = "/userLog/stayTime";
    public static String sdkPath = "/novel-sdk";
    public static String novelPath = "/novel";
    public static String recommendSdkAdPath = "/banner/recommendSdkAd";
    public static String saLogPath = "/userLog/saLog";
    //任务奖励上报的接口
    public static String addTaskRewardPath = "/task/addTaskReward";
    public static String novelApiPath = "/novelApi";
    public static String geDomainKey = "geDomain";
}
