/*
 * Asks the PackageManager whether any activity matches an intent before it is launched.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

/**
 * Whether an activity on the device takes the intent.
 */
public class IntentChecker {

    public static boolean canHandle(Context context, Intent intent) {
        // Passing 0 as flags means all matching activities count, not only the default ones.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
