/*
 * Thin wrappers over android.util.Log under the tag NovelSdk, except debugWithTag, which takes its
 * own tag.
 */
package vallavel.com.novel.utils;

import android.util.Log;

/**
 * The SDK's log: debug parts are joined into one line.
 */
public class DebugLog {
    private static final String TAG = "NovelSdk";

    public static void debug(String... parts) {
        // Parts are joined without separators, so ("a", "b") logs ab.
        Log.d(TAG, String.join("", parts));
    }

    public static void debugWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        // A null message is logged as the text null.
        Log.e(TAG, String.valueOf(msg));
    }
}
