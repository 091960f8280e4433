/*
 * setDebug and init only store their values, and init does not use the context. getAppId, which
 * SdkConfig uses as the app key, returns null until init has run.
 */
package vallavel.com.novel.manager;

import android.content.Context;

/**
 * The novel reader's entry point: keeps the debug flag, and the app id and secret that init gets.
 */
public class NovelSdk {
    private static boolean debug;
    private static String appId;
    private static String appSecret;

    public static void setDebug(boolean debug) {
        NovelSdk.debug = debug;
    }

    public static void init(Context context, String appId, String appSecret) {
        NovelSdk.appId = appId;
        NovelSdk.appSecret = appSecret;
    }

    /** The app id that init got: the reader's app key with the novel server. */
    public static String getAppId() {
        return appId;
    }
}
