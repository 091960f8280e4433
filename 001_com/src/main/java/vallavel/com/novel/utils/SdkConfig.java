/*
 * getAppKey defers to NovelSdk, so it returns null before init; getConsumerId reads a JVM system
 * property and returns the fixed default text when the property is unset.
 */
package vallavel.com.novel.utils;

import vallavel.com.novel.manager.NovelSdk;

/**
 * The reader's account with the novel server: the app id that NovelSdk.init got and the setting novel.consumer.id.
 */
public class SdkConfig {

    public static String getAppKey() {
        return NovelSdk.getAppId();
    }

    public static String getConsumerId() {
        return System.getProperty("novel.consumer.id", "YOUR_NOVEL_CONSUMER_ID");
    }
}
