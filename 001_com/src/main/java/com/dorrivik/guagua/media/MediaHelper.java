/*
 * init goes through MediaManager.refresh, which checks the flag before it starts the service.
 */
package com.dorrivik.guagua.media;

/**
 * Switch for the permanent notification; while it is off, init and refresh start nothing.
 */
public class MediaHelper {

    /**
     * volatile so that a change made on one thread is seen by the next refresh on another; true at
     * start.
     */
    private static volatile boolean enabled = true;

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void init() {
        MediaManager.getInstance().refresh();
    }
}
