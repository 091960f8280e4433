/*
 * Reads this app's package name and its application label, which loadLabel resolves through the
 * package manager.
 */
package vallavel.com.novel.utils;

import android.content.Context;

public class AppInfoUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
