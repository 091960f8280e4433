// Stand-in for the Pangle ad SDK (not served): init succeeds and does nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {}

    public static TTAdManager getAdManager() { return manager; }
}
