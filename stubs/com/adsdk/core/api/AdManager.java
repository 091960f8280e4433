// Stand-in for the com.adsdk ad SDK (not served): init succeeds at once and does nothing else.
package com.adsdk.core.api;

import android.content.Context;
import android.provider.Settings;

public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public void setDebug(boolean debug) {}

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void init(Context context, String appId, String userId, String appKey, String deviceId, AdSdkCallback<?> callback) {
        callback.onSuccess("init success");
    }

    public void release() {}
}
