/*
 * Static helpers that read display sizes, density and Android system dimension resources.
 * getNavigationBarHeight combines hasNavigationBar, which compares the real display size with the
 * size the app can use, and getSystemDimen, which looks up an Android dimension resource by name
 * and rescales it. A lookup that finds no resource returns 0.
 */
package app.weather.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 获取屏幕信息的工具类
 */
public class ScreenUtils {

    public static int getSystemDimen(Context context, String dimenName) {
        int systemDimen = 0;
        try {
            // getIdentifier returns 0 for an unknown name, which leaves the result at 0.
            int resourceId = context.getResources().getIdentifier(dimenName, "dimen", "android");
            if (resourceId > 0) {
                // Scales the pixel size by the system density divided by the app density. For
                // example, 72 px with system density 3.0 and app density 2.0 gives 72 * 3 / 2 =
                // 108.
                systemDimen = Math.round((context.getResources().getDimensionPixelSize(resourceId) * Resources.getSystem().getDisplayMetrics().density) / context.getResources().getDisplayMetrics().density);
            }
        } catch (Resources.NotFoundException e) {
        }
        return systemDimen;
    }

    public static int getNavigationBarHeight(Context context) {
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The cast requires that context is an Activity; any other Context throws
            // ClassCastException.
            if (ScreenUtils.hasNavigationBar((Activity) context)) {
                String key;
                if (isPortrait) {
                    key = "navigation_bar_height";
                } else {
                    key = "navigation_bar_height_landscape";
                }
                return getSystemDimen(context, key);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static boolean hasNavigationBar(Activity activity) {
        boolean hasNavBar = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A non-zero value of this global setting makes the method report no bar without
            // measuring.
            if (Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                return false;
            }
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        // Below API 17 the real metrics stay zero, so neither difference is positive and the
        // result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(realDisplayMetrics);
        }

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        // A bar is assumed when the real size exceeds the usable size on either axis. For example,
        // a real height of 2340 against a usable height of 2214 gives true.
        hasNavBar = (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;

        return hasNavBar;
    }

    /**
     * Reads system resources, so the result does not depend on any activity's configuration.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getPpi(Activity activity) {
        return activity.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2).
     */
    public static int getScreenOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }
}
