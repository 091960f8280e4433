// Stand-in for the talmetec ("juhe") ad SDK (not served): init does nothing; a splash answers with an error; a rewarded video plays at once and is dismissed, unless the system property ads.fail names "juhe".
package com.talmetec.sdk.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.talmetec.sdk.client.splash.SplashAdListener;
import com.talmetec.sdk.client.video.RewardVideoAdListener;

public class AdRequest {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean supportVideo;

    public static void init(Context context, SdkConfiguration configuration) {}

    public void loadSplashAd(SplashAdListener listener) {
        handler.post(() -> listener.onAdError(new AdError(-1, "no ad")));
    }

    public void loadRewardVideoAd(RewardVideoAdListener listener) {
        supportVideo = true;
        if (System.getProperty("ads.fail", "").contains("juhe")) {
            handler.post(() -> listener.onAdError(new AdError(-1, "load failed")));
            return;
        }
        handler.post(() -> {
            listener.onAdShow();
            listener.onAdExposure();
            listener.onAdVideoCompleted();
            listener.onAdDismissed();
        });
    }

    /** True once the request has loaded a video ad. */
    public boolean isSupportVideo() {
        return supportVideo;
    }

    public void recycle() {
        handler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        public Builder(Context context) {}

        public Builder setCodeId(String codeId) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setAdContainer(ViewGroup container) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
