// Stand-in for the player callbacks of the JiaoZiVideoPlayer copy (outside code, not served).
package com.dorrivik.guagua.customView.jzvd;

public interface OnVideoListener {
    void videoStart();

    void videoPlaying();

    void videoPause();

    void videoComplete();

    void videoError();

    void videoRelease();
}
