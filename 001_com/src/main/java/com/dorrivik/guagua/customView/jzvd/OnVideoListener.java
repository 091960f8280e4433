/*
 * Six player events, from start to release, that a video screen passes to its listener.
 */
package com.dorrivik.guagua.customView.jzvd;

/**
 * The player callbacks that the video screens hand on to their listener.
 */
public interface OnVideoListener {
    void videoStart();

    void videoPlaying();

    void videoPause();

    void videoComplete();

    void videoError();

    void videoRelease();
}
