/*
 * Top-level helpers that start PermanentNotificationService with optional extras from the
 * application context. The start is skipped when AppApplication's isShowAll is false. Otherwise
 * the API level picks between startForegroundService and startService.
 */
package app.common.media

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.dorrivik.guagua.AppApplication
import com.dorrivik.guagua.push.PermanentNotificationService

import app.common.AppContext

/**
 * No-op: the flag is accepted and ignored.
 */
fun setEnabled(enabled: Boolean) {
}

/**
 * False only on API 26 and 27 (O and O_MR1); true on every other level.
 */
fun isForegroundServiceSupported(): Boolean {
    val sdkInt = Build.VERSION.SDK_INT
    // For example, SDK 27 equals O_MR1, so the result is false, while SDK 25 or 29 gives true.
    return sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1
}


fun startPermanentService() {
    // Starts the service with no extras.
    startPermanentService(Bundle())
}

fun startPermanentService(extras: Bundle) {
    val instance = AppApplication.getInstance()
    // When isShowAll is false, the service is not started at all.
    if (!instance.isShowAll) {
        return
    }
    val intent = Intent(AppContext.getContext(), PermanentNotificationService::class.java)
    intent.putExtras(extras)
    // Only API 28 and above start it as a foreground service; lower levels, including 26 and 27,
    // use startService.
    if (isForegroundServiceSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        AppContext.getContext().startForegroundService(intent)
    } else {
        AppContext.getContext().startService(intent)
    }
}
