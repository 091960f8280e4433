/*
 * Shows a rewarded video for the page's ad as soon as it loads, and sends that ad's events to one
 * AdEventListener. loadAd stores the raw ad info on the listener first, reads the network's code
 * from that JSON, and then takes the Pangle or GDT path. Both paths forward only show, close and
 * load failure to the listener.
 */
package vallavel.com.novel.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import vallavel.com.novel.ad.listener.AdEventListener;
import vallavel.com.novel.bean.AdBean;
import vallavel.com.novel.util.JsonUtil;

/**
 * Loads and shows the rewarded video of the page's ad (its advertId is the network's code): adFrom 21 from
 * Pangle, 48 from GDT; any other source has no ad.
 */
public class AdLoader {

    public static void loadAd(Activity activity, String adInfo, int adFrom, AdEventListener listener) {
        // Set before any network call, so the show, close and fail logs of the listener all carry
        // this info.
        listener.adInfo = adInfo;
        // Gson returns a null bean for a null adInfo, so such input throws here before the source
        // is checked.
        String codeId = JsonUtil.getInstance().fromJson(adInfo, AdBean.class).advertId;
        if (adFrom == 21) {
            loadPangle(activity, codeId, listener);
        } else if (adFrom == 48) {
            loadGdt(activity, codeId, listener);
        } else {
            // Any other adFrom, for example 0, loads nothing, and the base listener logs nothing
            // for this case.
            listener.onNoAd();
        }
    }

    private static void loadPangle(Activity activity, String codeId, AdEventListener listener) {
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).build();
        // A new ad native is created from the activity on every call, and the slot carries only
        // the code id.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK's message goes to onLoadFail, which logs fail under the stored ad info.
                listener.onLoadFail(message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    public void onAdShow() { listener.onAdShow(); }
                    public void onAdVideoBarClick() {}
                    public void onAdClose() { listener.onAdClose(); }
                    public void onVideoComplete() {}
                    public void onVideoError() {}
                    public void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg) {}
                    public void onSkippedVideo() {}
                });
                // The ad is shown as soon as it loads, on the requesting activity, without waiting
                // for onRewardVideoCached.
                ad.showRewardVideoAd(activity);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    private static void loadGdt(Activity activity, String codeId, AdEventListener listener) {
        // A one-slot array lets the listener, which is built before the ad object exists, reach
        // that object in onADLoad.
        RewardVideoAD[] ad = new RewardVideoAD[1];
        ad[0] = new RewardVideoAD(activity, codeId, new RewardVideoADListener() {
            public void onADClick() {}
            public void onADClose() { listener.onAdClose(); }
            public void onADExpose() {}
            public void onADLoad() { ad[0].showAD(); }
            public void onADShow() { listener.onAdShow(); }
            public void onError(AdError error) { listener.onLoadFail(error.getErrorMsg()); }
            public void onReward() {}
            public void onVideoCached() {}
            public void onVideoComplete() {}
        });
        // Loading starts only after ad[0] is assigned, so onADLoad always finds it set.
        ad[0].loadAD();
    }
}
