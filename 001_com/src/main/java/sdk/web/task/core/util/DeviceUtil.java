/*
 * Checks for a proxy through the http.proxyHost system property; an unset or empty value means no
 * proxy.
 */
package sdk.web.task.core.util;

import android.content.Context;
import android.text.TextUtils;

public class DeviceUtil {
    /** True when the device sends its traffic through a proxy, under which the task pages do not count. */
    public static boolean isProxyEnabled(Context context) {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }
}
