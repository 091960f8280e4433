// Stand-in for the X5 SDK's entry point (not served): clearing the cache clears Android's web storage and, when asked, its cookies.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

public class QbSdk {
    public static void clearAllWebViewCache(Context context, boolean clearCookies) {
        WebStorage.getInstance().deleteAllData();
        if (clearCookies) CookieManager.getInstance().removeAllCookies(null);
    }
}
