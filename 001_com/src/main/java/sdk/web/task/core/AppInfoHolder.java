/*
 * Holds one CPA result in a static volatile field, so a result set on one thread is seen by
 * readers on another; null means none.
 */
package sdk.web.task.core;

import com.drabevia.sdk.mduisdk.AppInfo;

/**
 * The outcome of the last CPA task, handed from its page to the task wall.
 */
public class AppInfoHolder {
    private static volatile AppInfo appInfo;

    public static AppInfo get() {
        return appInfo;
    }

    public static void set(AppInfo info) {
        appInfo = info;
    }
}
