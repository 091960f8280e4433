/*
 * Reads strings from the private preferences file mdtec_sdk; each getInstance call makes a new
 * wrapper over that same file, and a missing key reads as an empty string.
 */
package sdk.web.task.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The task wall's own settings (titles, app id).
 */
public class SpUtil {
    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getSharedPreferences("mdtec_sdk", Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance(Context context) {
        return new SpUtil(context);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
