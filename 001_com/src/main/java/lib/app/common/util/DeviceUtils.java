/*
 * Reads battery and sign-in state for the charging screen's requests: the charging status from the
 * last battery broadcast, the level from the battery service, and the sign-in flag from the user
 * session.
 */
package lib.app.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.util.UserSession;

/**
 * Device and user state that the charging screen sends with its requests.
 */
public class DeviceUtils {
    public static boolean isCharging(Context context) {
        // Passing a null receiver returns the sticky battery broadcast without registering
        // anything; a null result becomes status -1, which reads as not charging.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** A user bound by phone or WeChat, not a tourist. */
    public static boolean isVipUser(Context context) {
        return UserSession.isLoggedIn();
    }

    /** The battery level in percent. */
    public static int getBalanceLevel(Context context) {
        return ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
