/*
 * Routes calls coming from the web page to native actions: each Message carries a method name, a
 * JSON params string and a callback name under the Bundle keys "method", "params" and "callback",
 * and dispatchJsMethod picks the action by name. Most actions are forwarded to the fragment, and
 * only when it is a NovelAllFragment; the rest report ad exposures and clicks, show toasts or load
 * ads. Ad flows call webView.onAdStart before an ad and webView.onAdEnd when it finishes, and they
 * answer the page through webView.invokeCallback or a "javascript:" URL. Several names only act
 * while FeatureGate.isEnabled() is true.
 */
package vallavel.com.novel.bridge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import vallavel.com.novel.NovelAllFragment;
import vallavel.com.novel.ad.AdLoader;
import vallavel.com.novel.ad.api.AdManager;
import vallavel.com.novel.ad.listener.AdEventListener;
import vallavel.com.novel.bean.AdBean;
import vallavel.com.novel.bean.ApiAdDownData;
import vallavel.com.novel.bean.ToastBean;
import vallavel.com.novel.bean.WyAdBean;
import vallavel.com.novel.http.AdClickReporter;
import vallavel.com.novel.http.RequestParams;
import vallavel.com.novel.report.StatisticsReporter;
import vallavel.com.novel.utils.DebugLog;
import vallavel.com.novel.util.FeatureGate;
import vallavel.com.novel.util.IntentUtil;
import vallavel.com.novel.util.JsonUtil;
import vallavel.com.novel.util.ToastUtil;
import vallavel.com.novel.widget.XwebView;

import org.json.JSONObject;

public class JsBridgeHandler extends Handler {

    /**
     * Target of the forwarded calls; any fragment that is not a NovelAllFragment makes those calls
     * do nothing.
     */
    public Fragment fragment;

    /**
     * Supplies touch coordinates, the context for toasts and the channel for page callbacks;
     * showToast and the rewarded-ad listener check it for null, other methods use it directly.
     */
    public XwebView webView;

    public JsBridgeHandler(Fragment fragment, XwebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    /**
     * "clickHDSDK" is routed here, so that name is accepted but has no effect.
     */
    public final void noop(String params) {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        String method = bundle.getString("method");
        String params = bundle.getString("params");
        String callback = bundle.getString("callback");

        // A missing "method" key yields null, and a switch on a null String throws
        // NullPointerException; that and any failure inside a handler are logged here, so the
        // message is dropped.
        try {
            dispatchJsMethod(method, params, callback);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public boolean isNovelFragment() {
        return fragment instanceof NovelAllFragment;
    }

    public final void showTxcDialog(String params) {
        if (fragment instanceof NovelAllFragment) {
            ((NovelAllFragment) fragment).showTxcDialog(params);
        }
    }

    public final void startNextPage(String params, String callback) {
        if (fragment instanceof NovelAllFragment) {
            ((NovelAllFragment) fragment).startNextPage(params, callback);
        }
    }

    /**
     * Parses params into ToastBean and shows a toast only when its content is non-empty; reached
     * through postShowToast, so it runs on the view's thread.
     */
    private void showToast(String params) {
        if (webView != null) {
            ToastBean bean = new Gson().fromJson(params, ToastBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.content)) {
                ToastUtil.show(webView.getContext(), bean.content);
            }
        }
    }

    public final void injectAdParams(String callback) {
        // The device parameter map becomes a JSON object passed as the argument to the page
        // function named by callback, e.g. callback "setP" and map {a=1} load
        // javascript:setP({"a":1}).
        String adParams = new JSONObject(RequestParams.buildDeviceParams(fragment.getActivity())).toString();
        DebugLog.debug("adparams---" + adParams + "----" + callback);
        if (!TextUtils.isEmpty(adParams)) {
            final String url = String.format("javascript:%s(%s)", callback, adParams);
            webView.loadUrl(url);
        }
    }

    public final void notifyScrollEnd() {
        if (fragment instanceof NovelAllFragment) {
            ((NovelAllFragment) fragment).onScrollViewDidEndDragging();
        }
    }

    public final void renderTextChapter(String params) {
        if (fragment instanceof NovelAllFragment) {
            ((NovelAllFragment) fragment).renderTextChapter(params);
        }
    }

    /**
     * Sends the impression tracking URLs of the parsed ad; params that do not parse report
     * nothing.
     */
    public void reportAdImpression(String params) {
        DebugLog.debug("download--广告上报");
        WyAdBean adBean = parseAdBean(params);
        if (adBean == null) {
            return;
        }
        DebugLog.debug("download--广告上报--params---" + params);
        AdClickReporter.reportClickUrls(adBean.impTrack, adBean);
    }

    public void startDownload(String params) {
        DebugLog.debug("download--开始下载--params---" + params);
        if (TextUtils.isEmpty(params)) {
            return;
        }

        WyAdBean adBean = parseAdBean(params);
        if (adBean == null) {
            return;
        }

        handleAdClick(adBean);
    }

    /**
     * adShowType 0 reports click tracking; 1 first tries the deep link and reports dpTrackers if
     * it opened, otherwise click tracking; any other value reports nothing and returns false.
     */
    public final boolean handleAdClick(WyAdBean adBean) {
        int showType = adBean.adShowType;
        if (showType == 0) {
            AdClickReporter.reportClickUrls(adBean.clkTrack, adBean);
            return true;
        } else if (showType == 1) {
            DebugLog.debug("广告下载上报>>>>>>>>>>>>>>>");
            String deepLink = adBean.deepLink;
            if (!TextUtils.isEmpty(deepLink) && IntentUtil.openDeepLink(fragment.getActivity(), deepLink)) {
                DebugLog.debug("广告下载上报>>>>>>>>>>>>>>>deeplink");
                AdClickReporter.reportClickUrls(adBean.dpTrackers, adBean);
                return true;
            } else {
                DebugLog.debug("广告下载上报>>>>>>>>>>>>>>>clkTrack");
                AdClickReporter.reportClickUrls(adBean.clkTrack, adBean);
                return true;
            }
        }
        return false;
    }

    /**
     * Stamps the ad with the webView's current touch coordinates and the epoch milliseconds of the
     * call, all as strings, before it is reported.
     */
    public final WyAdBean parseAdBean(String params) {
        WyAdBean adBean = WyAdBean.fromJson(params);
        if (adBean == null) {
            return null;
        }
        adBean.touchX = "" + webView.getTouchX();
        adBean.touchY = "" + webView.getTouchY();
        adBean.clickTimes = "" + System.currentTimeMillis();
        return adBean;
    }

    /**
     * 执行互动任务
     */
    public void runInteractiveTasks(String params) {
        try {
            if (!TextUtils.isEmpty(params) && fragment instanceof NovelAllFragment) {
                ((NovelAllFragment) fragment).interactiveTasks(params);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * 显示阅读视频广告
     */
    public void handleReadVideoAd(String params, String callback) {
        try {
            // positionValue 14 sets isEndAd, which later makes handleAdFinish notify the fragment
            // instead of the page; adFrom chooses the path, and any value not listed finishes the
            // ad at once.
            ApiAdDownData adDownData = JsonUtil.getInstance().fromJson(params, ApiAdDownData.class);
            boolean isEndAd = adDownData.positionValue == 14;
            int adFrom = adDownData.adFrom;
            if (adFrom == -18 || adFrom == -25 || adFrom == -29) {
                playVideoAd(params, adDownData.videoUrl, isEndAd, callback);
            } else if (adFrom == 21 || adFrom == 48) {
                showRewardedVideoAd(params, callback, isEndAd);
            } else {
                handleAdFinish(isEndAd, callback);
            }
        } catch (Exception e) {
            // A params string that fails to parse, or parses to null, lands here and finishes as a
            // non-end ad, so the page receives "0".
            handleAdFinish(false, callback);
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * 播放视频广告
     */
    public final void playVideoAd(String params, String videoUrl, boolean isEndAd, String callback) {
        // Only acts for a NovelAllFragment; an empty videoUrl finishes immediately instead of
        // starting a player.
        if (isNovelFragment()) {
            if (TextUtils.isEmpty(videoUrl)) {
                handleAdFinish(isEndAd, callback);
            } else {
                webView.onAdStart();
                IntentUtil.startVideoAd(fragment, params, callback);
            }
        }
    }

    /**
     * 显示激励视频广告
     */
    public final void showRewardedVideoAd(String params, final String callback, final boolean isEndAd) {
        // Callback codes sent to the page: "0" through handleAdFinish when no ad is available, "1"
        // on load failure, "2" when a loaded ad is closed.
        try {
            if (isNovelFragment()) {
                DebugLog.debug("placeId---", ((NovelAllFragment) fragment).getPlaceId());
                if (TextUtils.isEmpty(params)) {
                    return;
                }
                AdBean adBean = JsonUtil.getInstance().fromJson(params, AdBean.class);
                if (adBean == null) {
                    return;
                }
                // The fragment's place id overrides whatever placeId the page sent, and the bean
                // is re-serialized so the loader receives that value.
                adBean.placeId = ((NovelAllFragment) fragment).getPlaceId();
                String adString = JsonUtil.getInstance().toJson(adBean);
                webView.onAdStart();
                AdLoader.loadAd(fragment.getActivity(), adString, adBean.adFrom, new AdEventListener() {
                    // Set by onLoadFail so a later close does not also send "2" after "1" has
                    // already been sent.
                    public boolean isLoadFail = false;

                    @Override
                    public void onNoAd() {
                        handleAdFinish(isEndAd, callback);
                    }

                    @Override
                    public void onAdClose() {
                        super.onAdClose();
                        if (webView != null) {
                            webView.onAdEnd();
                            if (!isLoadFail) {
                                webView.invokeCallback(callback, "2");
                            }
                        }
                    }

                    @Override
                    public void onLoadFail(String msg) {
                        super.onLoadFail(msg);
                        isLoadFail = true;
                        if (webView != null) {
                            // A failed load sends "1" without calling onAdEnd, unlike the close
                            // and no-ad paths.
                            webView.invokeCallback(callback, "1");
                        }
                    }
                });
            }
        } catch (Exception e) {
            handleAdFinish(isEndAd, callback);
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * onAdEnd runs first; for an end ad the fragment is cast to NovelAllFragment, and if it is
     * another type the ClassCastException is caught and logged after onAdEnd already ran.
     */
    public void handleAdFinish(boolean isEndAd, String callback) {
        try {
            webView.onAdEnd();
            if (isEndAd) {
                ((NovelAllFragment) fragment).onEndAdFinished();
            } else {
                webView.invokeCallback(callback, "0");
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public final void getHdSdkInfo(String params, String callback) {
        if (fragment instanceof NovelAllFragment) {
            ((NovelAllFragment) fragment).getHdSdkInfo(params, callback);
        }
    }

    public final void goBack() {
        if (fragment instanceof NovelAllFragment) {
            ((NovelAllFragment) fragment).nextGoBack();
        }
    }

    public final void reportExposure(String params) {
        DebugLog.info("曝光");
        StatisticsReporter.reportExposure(params);
    }

    public final void reportClick(String params) {
        DebugLog.info("点击");
        StatisticsReporter.reportClick(params);
    }

    public final void postShowToast(final String params) {
        if (!TextUtils.isEmpty(params) && webView != null) {
            // View.post queues the toast on the UI thread, so this may be called from any thread.
            webView.post(() -> showToast(params));
        }
    }

    public final void showOtherAd(String params, String callback) {
        if (fragment instanceof NovelAllFragment) {
            ((NovelAllFragment) fragment).showOtherAd(params, callback);
        }
    }

    public final void openUrlPage(String params, String callBack) {
        try {
            // Expects params like {"url":"..."}; a missing key or non-JSON input throws and is
            // only logged.
            String url = new JsonParser().parse(params).getAsJsonObject().get("url").getAsString();
            IntentUtil.openPage(fragment, url, callBack);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public final void reportBdApiExposure(String params) {
        AdManager.getInstance().fromParams(params).reportExposure();
    }

    public final void reportBdApiClick(String params) {
        AdManager.getInstance().fromParams(params).reportClick();
    }

    public final void showReadAdTip() {
        if (fragment instanceof NovelAllFragment) {
            ((NovelAllFragment) fragment).showReadAdTip();
        }
    }

    public final void dispatchJsMethod(String method, String params, String callback) {
        // Names are matched exactly and case-sensitively (e.g. "clkUcSDk" with a lowercase k);
        // unknown names fall to default and do nothing.
        DebugLog.debug("H5", method, params, callback);
        switch (method) {
            case "expUcSDK":
                reportExposure(params);
                break;
            case "expbdApi":
                reportBdApiExposure(params);
                break;
            case "showToast":
                postShowToast(params);
                break;
            case "showReadAdTip":
                showReadAdTip();
                break;
            case "nextGoBack":
                // Gated names are silently ignored while the gate is off, with no callback sent to
                // the page.
                if (FeatureGate.isEnabled()) {
                    goBack();
                }
                break;
            case "renderTextChapter":
                renderTextChapter(params);
                break;
            case "showTxcDialog":
                if (FeatureGate.isEnabled()) {
                    showTxcDialog(params);
                }
                break;
            case "interactiveTasks":
                runInteractiveTasks(params);
                break;
            case "clickHDSDK":
                noop(params);
                break;
            case "showOtherAd":
                showOtherAd(params, callback);
                break;
            case "adExposeParams":
                reportAdImpression(params);
                break;
            case "openNextPage":
                openUrlPage(params, callback);
                break;
            case "setAdParams":
                injectAdParams(callback);
                break;
            case "clkUcSDk":
                reportClick(params);
                break;
            case "clkbdApi":
                reportBdApiClick(params);
                break;
            case "scrollViewDidEndDragging":
                notifyScrollEnd();
                break;
            case "startNextPage":
                if (FeatureGate.isEnabled()) {
                    startNextPage(params, callback);
                }
                break;
            case "startDownload":
                if (FeatureGate.isEnabled()) {
                    startDownload(params);
                }
                break;
            case "newLoadRewardedVideoAd":
                showRewardedVideoAd(params, callback, false);
                break;
            case "showReadVideoAd":
                if (FeatureGate.isEnabled()) {
                    handleReadVideoAd(params, callback);
                }
                break;
            case "getHDSDKInfo":
                DebugLog.debug("ta广告", "获取推啊广告");
                getHdSdkInfo(params, callback);
                break;
            default:
                break;
        }

    }
}
