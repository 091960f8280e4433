// Stand-in for the talmetec ad SDK (not served): one touch on an ad view.
package com.talmetec.sdk.view.strategy;

import android.view.MotionEvent;

public class TouchParams {
    public final MotionEvent event;

    public TouchParams(MotionEvent event) {
        this.event = event;
    }
}
