/*
 * Eagerly created singleton whose refresh starts the permanent service only while the MediaHelper
 * flag is on; otherwise the call does nothing.
 */
package com.dorrivik.guagua.media;

import app.common.media.NotificationServiceKt;

/**
 * Refreshes the permanent notification after the battery or charge state changed.
 */
public class MediaManager {

    private static final MediaManager instance = new MediaManager();

    public static MediaManager getInstance() {
        return instance;
    }

    public void refresh() {
        if (MediaHelper.isEnabled()) {
            NotificationServiceKt.startPermanentService();
        }
    }
}
