// Stand-in for the talmetec rewarded video listener (not served).
package com.talmetec.sdk.client.video;

import com.talmetec.sdk.client.AdError;

public interface RewardVideoAdListener {
    void onAdShow();
    void onAdVideoCompleted();
    void onAdClicked();
    void onAdDismissed();
    void onAdExposure();
    void onAdError(AdError error);
}
