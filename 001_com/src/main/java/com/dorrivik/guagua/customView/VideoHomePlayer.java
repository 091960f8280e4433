/*
 * List player for the home video feed, built on Jzvd: setDataPosition stores the video bean, setUp
 * passes the address and title to Jzvd, and the start, playing, pause and release hooks are handed
 * on to the playerListener.
 */
package com.dorrivik.guagua.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.guagua.customView.jzvd.Jzvd;
import com.dorrivik.guagua.smallvideo.bean.VideoDataBean;

/**
 * The list player of the home video feed, on the Jzvd player: it reports its states, with the video it plays, to the playerListener.
 */
public class VideoHomePlayer extends Jzvd {
    private VideoDataBean data;
    private playerListener listener;

    public interface playerListener {
        void onStart(VideoDataBean video);

        void onShowAd();

        void onRelease();

        void videoPlaying();

        void videoError();

        void videoPause();
    }

    public VideoHomePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListAdapter(RecyclerView.Adapter<?> adapter) {
    }

    public void setDataPosition(VideoDataBean data, int position) {
        this.data = data;
    }

    public void setUp(String url, String title, int screen, Class<?> mediaInterface) {
        // Only url and title reach the two-argument setUp.
        setUp(url, title);
    }

    public void setOnVideoListener(playerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        // onStart reports the stored bean, which is null if setDataPosition was never called, and
        // then calls onShowAd. With no listener set, every hook does nothing.
        if (listener != null) {
            listener.onStart(data);
            listener.onShowAd();
        }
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
    protected void onRelease() {
        if (listener != null) listener.onRelease();
    }
}
