/*
 * Each call reads a fresh sticky battery intent; a null intent reads as not charging and level 0.
 */
package com.dorrivik.guagua.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Battery state read from the sticky battery broadcast.
 */
public class ChargeUtils {

    private static Intent battery(Context context) {
        // A null receiver registers nothing and just returns the last sticky intent.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static boolean isCharging(Context context) {
        Intent intent = battery(context);
        int status = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full status counts as charging too.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static int getBatteryLevel(Context context) {
        Intent intent = battery(context);
        // Returns the raw EXTRA_LEVEL value, read without EXTRA_SCALE.
        return intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }
}
