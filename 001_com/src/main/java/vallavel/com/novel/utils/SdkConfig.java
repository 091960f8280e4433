package vallavel.com.novel.utils;

/**
 * The reader's account with the novel server: settings novel.app.key and novel.consumer.id.
 */
public class SdkConfig {

    public static String getAppKey() {
        return System.getProperty("novel.app.key", "YOUR_NOVEL_APP_ID");
    }

    public static String getConsumerId() {
        return System.getProperty("novel.consumer.id", "YOUR_NOVEL_CONSUMER_ID");
    }
}
