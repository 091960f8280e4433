// Stand-in for the JiaoZiVideoPlayer copy of the full-screen feed (outside code, not served): a Jzvd with its own current player.
package com.dorrivik.guagua.customView.jzvd.tiktok;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrivik.guagua.customView.jzvd.Jzvd;

public class TikTokJzvd extends Jzvd {
    public TikTokJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Class<?> kind() {
        return TikTokJzvd.class;
    }

    public static void goOnPlayOnPause() {
        pauseCurrent(TikTokJzvd.class);
    }

    public static void goOnPlayOnResume() {
        resumeCurrent(TikTokJzvd.class);
    }
}
