/*
 * Forwards the app's log calls to blankj's LogUtils under a tag the caller gives; init should run
 * first, since its switch decides whether any of the i, w and e calls write at all.
 */
package logger;

/**
 * The app's log, through blankj's LogUtils: init sets the global tag and whether anything is written.
 */
public class LogUtils {
    public static void init(String globalTag, boolean enabled) {
        com.blankj.utilcode.util.LogUtils.getConfig().setGlobalTag(globalTag).setLogSwitch(enabled);
    }

    public static void i(String tag, String msg) {
        com.blankj.utilcode.util.LogUtils.iTag(tag, msg);
    }

    public static void w(String tag, String msg) {
        com.blankj.utilcode.util.LogUtils.wTag(tag, msg);
    }

    public static void e(String tag, String msg) {
        com.blankj.utilcode.util.LogUtils.eTag(tag, msg);
    }
}
