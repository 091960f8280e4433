// Stand-in for the logger module that SdkInit starts (not served): hands its tag and switch to blankj's LogUtils.
package logger;

public class LogUtils {
    public static void init(String tag, boolean debug) {
        com.blankj.utilcode.util.LogUtils.getConfig().setGlobalTag(tag).setLogSwitch(debug);
    }
}
