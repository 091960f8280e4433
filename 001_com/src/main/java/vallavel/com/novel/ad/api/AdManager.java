/*
 * Wraps one ad-API material parsed from the page's JSON, and fires its exposure or click tracker
 * lists through AdClickReporter together with the bean.
 */
package vallavel.com.novel.ad.api;

import vallavel.com.novel.bean.WyAdBean;
import vallavel.com.novel.http.AdClickReporter;

/**
 * Ads of an ad API whose material the page hands over: their exposure and click trackers are fired.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public ApiAd fromParams(String params) {
        return new ApiAd(WyAdBean.fromJson(params));
    }

    public static class ApiAd {
        private final WyAdBean bean;

        ApiAd(WyAdBean bean) {
            // No touch reaches the app for these ads: the trackers get -999 for the unknown coordinates.
            bean.touchX = bean.touchY = "-999";
            // The wrapping time in epoch milliseconds, as text, shared by every exposure and click
            // report of this wrapper.
            bean.clickTimes = "" + System.currentTimeMillis();
            this.bean = bean;
        }

        public void reportExposure() {
            AdClickReporter.reportClickUrls(bean.impTrack, bean);
        }

        public void reportClick() {
            AdClickReporter.reportClickUrls(bean.clkTrack, bean);
        }
    }
}
