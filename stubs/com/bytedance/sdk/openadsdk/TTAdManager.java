// Stand-in for the Pangle ad SDK's manager (not served): asks for no permission, hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {}

    public TTAdNative createAdNative(Context context) { return new TTAdNative(); }
}
