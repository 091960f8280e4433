/*
 * adInfo must be set before any event, as AdLoader.loadAd does; in this base class, onNoAd does
 * nothing.
 */
package vallavel.com.novel.ad.listener;

import vallavel.com.novel.http.AdStatReporter;

/**
 * The events of one ad. Shown, closed and failed ads are logged to the novel server with the ad's info before
 * a subclass acts on them.
 */
public class AdEventListener {

    public String adInfo;

    public void onAdShow() {
        AdStatReporter.sendLog(adInfo, "show");
    }

    public void onAdClose() {
        AdStatReporter.sendLog(adInfo, "close");
    }

    /**
     * Only the fail event is sent; msg itself is not logged.
     */
    public void onLoadFail(String msg) {
        AdStatReporter.sendLog(adInfo, "fail");
    }

    public void onNoAd() {
    }
}
