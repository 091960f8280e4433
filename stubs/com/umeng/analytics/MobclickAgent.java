// Stand-in for the Umeng analytics SDK (not served; for the app's UmengUtils wrapper): events and sign-ins are dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {}

    public static void onEvent(Context context, String eventId, String label) {}

    public static void onEvent(Context context, String eventId, Map<String, String> params) {}

    public static void onProfileSignIn(String userId) {}

    public static void onProfileSignOff() {}
}
