/*
 * Starts the app's launcher activity when the broadcast arrives; nothing happens if the package
 * has no launch intent.
 */
package com.dorrivik.guagua.weather.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A tap on the weather notification: opens the app.
 */
public class BaseClickBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // NEW_TASK is needed because a receiver's context is not an Activity.
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
