/*
 * Pauses and resumes Glide's request manager for the application context around list scrolling.
 */
package app.common.core.image.loader.impl;

import com.bumptech.glide.Glide;

import app.common.AppContext;

/**
 * Pauses and resumes the image requests of the app while a list scrolls.
 */
public class ScrollImageLoader {

    public static void pauseRequests() {
        // The application context selects Glide's app-wide request manager, so requests from every
        // screen pause until resumeRequests runs.
        Glide.with(AppContext.get()).pauseRequests();
    }

    public static void resumeRequests() {
        Glide.with(AppContext.get()).resumeRequests();
    }
}
