/*
 * Reads strings from the private preferences file. Every getInstance call wraps a new object
 * around the same preferences, and a missing key reads as an empty string.
 */
package vallavel.com.novel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reader's stored values (file novel_sdk).
 */
public class SpUtils {

    private final SharedPreferences preferences;

    private SpUtils(Context context) {
        preferences = context.getSharedPreferences("novel_sdk", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    /**
     * Shortcut that builds an instance and reads one key, returning "" when the key is absent.
     */
    public static String readString(Context context, String key) {
        return getInstance(context).getString(key);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
