// Stand-in for the GDT rewarded video (not served): it loads at once unless the system property ads.fail names "gdt" (its video caches 5 s after the load when ads.slow names "gdt"); showing it plays at once, rewards and closes.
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
        long cacheMs = System.getProperty("ads.slow", "").contains("gdt") ? 5000 : 0;
        handler.post(() -> {
            listener.onADLoad();
            if (cacheMs == 0) listener.onVideoCached();
            else handler.postDelayed(listener::onVideoCached, cacheMs);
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
