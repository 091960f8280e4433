// Stand-in for the GDT rewarded video (not served): it loads at once unless the system property ads.fail names "gdt"; showing it plays at once, rewards and closes.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (System.getProperty("ads.fail", "").contains("gdt")) {
            handler.post(() -> listener.onError(new AdError(-1, "load failed")));
            return;
        }
        expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
        handler.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        });
    }

    public long getExpireTimestamp() { return expireTimestamp; }
}
