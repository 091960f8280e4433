/*
 * Gathers device values, mostly as strings, for ad requests. Most methods ignore the context and
 * defer to blankj's PhoneUtils, DeviceUtils and NetworkUtils, and getNetwork just repeats
 * getConnectionType.
 */
package vallavel.com.novel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;

/**
 * The device values of the ad requests, read through blankj's utilities.
 */
public class DeviceInfoUtils {

    public static String getImei(Context context) {
        return PhoneUtils.getIMEI();
    }

    public static String getImsi(Context context) {
        return PhoneUtils.getIMSI();
    }

    public static String getMac(Context context) {
        return DeviceUtils.getMacAddress();
    }

    public static String getAndroidId(Context context) {
        return DeviceUtils.getAndroidID();
    }

    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    public static String getConnectionType(Context context) {
        // Returns the enum constant's name, so the value is text such as NETWORK_WIFI.
        return NetworkUtils.getNetworkType().name();
    }

    public static String getNetwork(Context context) {
        return getConnectionType(context);
    }

    public static String getOperator(Context context) {
        return PhoneUtils.getSimOperatorName();
    }

    /**
     * "1" while charging or full, else "0".
     */
    public static String getChargingStatus(Context context) {
        // A null receiver reads the sticky battery broadcast once without registering anything;
        // with no sticky intent, status stays -1 and the result is 0.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL ? "1" : "0";
    }

    public static String getSimCardStatus(Context context) {
        // "1" only when blankj reports the SIM ready, otherwise "0".
        return PhoneUtils.isSimCardReady() ? "1" : "0";
    }

    public static boolean isTablet(Context context) {
        return DeviceUtils.isTablet();
    }

    /**
     * 2 for a tablet, 1 for a phone, as the device parameters mark it.
     */
    public static int getDeviceType(Context context) {
        // Falls to 1 whenever blankj's isTablet says no.
        return isTablet(context) ? 2 : 1;
    }
}
