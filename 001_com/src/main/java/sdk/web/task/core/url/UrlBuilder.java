/*
 * Builds task page addresses from a base read from the task.base.url system property, each with a
 * page type and the app id stored in SpUtil.
 */
package sdk.web.task.core.url;

import android.content.Context;

import sdk.web.task.core.Constants;
import sdk.web.task.core.util.SpUtil;

/**
 * The task pages, on the task server that the setting task.base.url names.
 */
public class UrlBuilder {
    public static String base() {
        return System.getProperty("task.base.url", "https://task.app.example/");
    }

    private static String page(Context context, int pageType) {
        // For example, getYyzUrl with stored app id a1 gives the base followed by
        // task/page?pageType=2&appId=a1; the base must end with a slash.
        return base() + "task/page?pageType=" + pageType + "&appId=" + SpUtil.getInstance(context).getString(Constants.KEY_APP_ID);
    }

    public static String getKkzUrl(Context context) {
        return page(context, 1);
    }

    public static String getYyzUrl(Context context) {
        return page(context, 2);
    }

    public static String getWechatTaskUrl(Context context) {
        return page(context, 3);
    }

    public static String getAggregateTaskUrl(Context context) {
        return page(context, 4);
    }
}
