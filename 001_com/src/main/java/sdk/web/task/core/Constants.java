/*
 * Constant key names for a web URL, a title, an app id and several task titles, plus integer post
 * types. All are compile-time constants, so callers inline their values.
 */
package sdk.web.task.core;

/**
 * Keys and report types of the task wall.
 */
public class Constants {
    /**
     * Changing a key string means data put under the old key is no longer found.
     */
    public static final String WEB_URL = "web_url";
    public static final String WEB_TITLE = "web_title";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_KKZ_TITLE = "kkz_title";
    public static final String KEY_YYZ_TITLE = "yyz_title";
    public static final String KEY_WECHAT_TASK_TITLE = "wechat_task_title";
    public static final String KEY_AGGREGATE_TASK_TITLE = "aggregate_task_title";
    public static final int POST_TYPE_DETAIL_SHOW = 1;
    public static final int POST_TYPE_2WY_SHOW = 2;
    public static final int POST_TYPE_618_STATUS = 618;
}
