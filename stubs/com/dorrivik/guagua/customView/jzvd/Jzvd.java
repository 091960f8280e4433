// Stand-in for the JiaoZiVideoPlayer base player (outside code, not served): it plays nothing, shows the title, keeps the URL and reports start and playing (on the main looper, once startVideo has returned), pause, complete and release through its hooks.
package com.dorrivik.guagua.customView.jzvd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class Jzvd extends FrameLayout {
    private static final Map<Class<?>, Jzvd> CURRENT = new HashMap<>();
    public final ImageView posterImageView;
    public final TextView titleTextView;
    public String url;
    boolean playing;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        posterImageView = new ImageView(context);
        addView(posterImageView);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFFFFFFFF);
        addView(titleTextView);
        setOnClickListener(v -> startVideo());
    }

    public void setUp(String url, String title) {
        this.url = url;
        titleTextView.setText(title);
    }

    /** The kind of player that has one current player. */
    protected Class<?> kind() {
        return Jzvd.class;
    }

    public void startVideo() {
        Jzvd before = CURRENT.put(kind(), this);
        if (before != null && before != this) before.release();
        playing = true;
        // Reported once prepared, on the main looper after startVideo returns, as the real player does.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (playing && CURRENT.get(kind()) == this) {
                onStart();
                onPlaying();
            }
        });
    }

    /** The media engine's end of playback. */
    public void onCompletion() {
        playing = false;
        onComplete();
    }

    protected void pause() {
        if (playing) {
            playing = false;
            onPause();
        }
    }

    protected void resume() {
        if (!playing) {
            playing = true;
            onPlaying();
        }
    }

    protected void release() {
        playing = false;
        onRelease();
    }

    protected void onStart() {}

    protected void onPlaying() {}

    protected void onPause() {}

    protected void onComplete() {}

    protected void onRelease() {}

    public static void releaseAllVideos() {
        for (Jzvd player : CURRENT.values()) player.release();
        CURRENT.clear();
    }

    protected static void pauseCurrent(Class<?> kind) {
        Jzvd player = CURRENT.get(kind);
        if (player != null) player.pause();
    }

    protected static void resumeCurrent(Class<?> kind) {
        Jzvd player = CURRENT.get(kind);
        if (player != null) player.resume();
    }

    public static void goOnPlayOnPause() {
        pauseCurrent(Jzvd.class);
    }

    public static void goOnPlayOnResume() {
        resumeCurrent(Jzvd.class);
    }
}
