/*
 * Reports whether the device currently has a connected network through ConnectivityManager.
 */
package app.support.util.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the city picker's location row.
 */
public class NetworkUtils {

    /** True when the device has a connected network. */
    public static boolean isAvailable(Context context) {
        // A null context counts as offline instead of failing.
        if (context == null) return false;
        // getActiveNetworkInfo returns null when there is no default network, which also gives
        // false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
