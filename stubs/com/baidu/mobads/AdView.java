// Stand-in for the Baidu ad SDK (not served): setting the app id succeeds and does nothing.
package com.baidu.mobads;

import android.content.Context;

public class AdView {
    public static void setAppSid(Context context, String appSid) {}
}
