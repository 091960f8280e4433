// Stand-in for the Umeng analytics SDK's setup (not served; for the app's UmengUtils wrapper): init does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {}
}
