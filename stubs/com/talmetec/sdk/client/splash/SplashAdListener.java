// Stand-in for the talmetec splash ad listener (not served).
package com.talmetec.sdk.client.splash;

import com.talmetec.sdk.client.AdError;

public interface SplashAdListener {
    void onAdError(AdError error);
    void onAdShow();
    void onAdDismissed();
    void onAdClicked();
    void onAdExposure();
}
