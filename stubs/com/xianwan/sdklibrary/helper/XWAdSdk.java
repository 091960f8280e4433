// Stand-in for the Xianwan task SDK (not served): init succeeds and does nothing.
package com.xianwan.sdklibrary.helper;

import android.content.Context;

public class XWAdSdk {
    public static void showLOG(boolean show) {}

    public static void init(Context context, String appId, String appSecret) {}
}
