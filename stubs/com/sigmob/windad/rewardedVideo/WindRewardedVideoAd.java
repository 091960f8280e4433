// Stand-in for the Sigmob rewarded video (not served): a load is ready at once unless the system property ads.fail names "sigmob"; showing it plays at once and closes complete. Each callback goes to the listener set at that moment.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd instance = new WindRewardedVideoAd();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> ready = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() { return instance; }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) { this.listener = listener; }

    public boolean isReady(String placementId) { return ready.contains(placementId); }

    public void loadAd(Activity activity, WindRewardAdRequest request) {
        String id = request.placementId;
        if (System.getProperty("ads.fail", "").contains("sigmob")) {
            handler.post(() -> { if (listener != null) listener.onVideoAdLoadError(new WindAdError(-1, "load failed"), id); });
            return;
        }
        handler.post(() -> {
            ready.add(id);
            if (listener != null) listener.onVideoAdPreLoadSuccess(id);
            if (listener != null) listener.onVideoAdLoadSuccess(id);
        });
    }

    public boolean show(Activity activity, WindRewardAdRequest request) {
        String id = request.placementId;
        if (!ready.remove(id)) return false;
        handler.post(() -> {
            if (listener != null) listener.onVideoAdPlayStart(id);
            if (listener != null) listener.onVideoAdPlayEnd(id);
            if (listener != null) listener.onVideoAdClosed(new WindRewardInfo(true), id);
        });
        return true;
    }
}
