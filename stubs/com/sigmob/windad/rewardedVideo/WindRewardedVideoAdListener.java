// Stand-in for the Sigmob rewarded video listener (not served).
package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;

public interface WindRewardedVideoAdListener {
    void onVideoAdClicked(String placementId);
    void onVideoAdLoadSuccess(String placementId);
    void onVideoAdClosed(WindRewardInfo info, String placementId);
    void onVideoAdLoadError(WindAdError error, String placementId);
    void onVideoAdPlayEnd(String placementId);
    void onVideoAdPlayError(WindAdError error, String placementId);
    void onVideoAdPlayStart(String placementId);
    void onVideoAdPreLoadFail(String placementId);
    void onVideoAdPreLoadSuccess(String placementId);
}
