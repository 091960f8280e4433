package com.chargelib.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The day's charge count and the date it was written on ("yyyy-MM-dd").
 */
public class DailyChargeStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("daily_charge", Context.MODE_PRIVATE);
    }

    public static String getChargeDate(Context context) {
        return prefs(context).getString("date", "");
    }

    public static void setDailyCount(Context context, int count) {
        prefs(context).edit().putInt("count", count).putString("date", DateFormatter.format("yyyy-MM-dd")).apply();
    }
}
