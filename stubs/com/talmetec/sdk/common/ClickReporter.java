// Stand-in for the talmetec ad SDK (not served): its report of a blocked click (111 not exposed, 112 too soon
// after exposure, 114 under "disr") goes to the log, as its server can't be had.
package com.talmetec.sdk.common;

import android.util.Log;
import android.view.MotionEvent;

import com.talmetec.sdk.core.ad.model.AdInfo;

public class ClickReporter {
    public static void report(AdInfo ad, int code) {
        Log.i("ClickReporter", "click blocked, code " + code + ", ad " + ad);
    }

    public static String actionToString(MotionEvent event) {
        return MotionEvent.actionToString(event.getAction());
    }
}
