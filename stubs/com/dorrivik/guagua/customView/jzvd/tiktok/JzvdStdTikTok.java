// Stand-in for the JiaoZiVideoPlayer page player of the full-screen feed (outside code, not served): it reports its states to the OnVideoListener.
package com.dorrivik.guagua.customView.jzvd.tiktok;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrivik.guagua.customView.jzvd.OnVideoListener;

public class JzvdStdTikTok extends TikTokJzvd {
    private OnVideoListener listener;

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoListener(OnVideoListener listener) {
        this.listener = listener;
    }

    public void startVideoAfterPreloading() {
        startVideo();
    }

    @Override
    protected void onStart() {
        if (listener != null) listener.videoStart();
    }

    @Override
    protected void onPlaying() {
        if (listener != null) listener.videoPlaying();
    }

    @Override
    protected void onPause() {
        if (listener != null) listener.videoPause();
    }

    @Override
    protected void onComplete() {
        if (listener != null) listener.videoComplete();
    }

    @Override
    protected void onRelease() {
        if (listener != null) listener.videoRelease();
    }
}
