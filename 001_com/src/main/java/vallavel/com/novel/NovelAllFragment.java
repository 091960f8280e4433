/*
 * Hosts the novel server's reader page in an XwebView and answers the page's bridge calls. The
 * bridge routes page requests into the public methods here. Results go back to the page through
 * invokeCallback, either at once or after a started page or video ad returns in onActivityResult.
 * Chapter changes and scroll ends time the reading, and finished tasks are reported to the novel
 * server through HttpClient.
 */
package vallavel.com.novel;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import app.util.UserSession;
import vallavel.com.novel.bean.ApiAdDownData;
import vallavel.com.novel.bridge.JsBridgeHandler;
import vallavel.com.novel.http.ApiConfig;
import vallavel.com.novel.http.HttpClient;
import vallavel.com.novel.http.RequestParams;
import vallavel.com.novel.http.ResponseCallback;
import vallavel.com.novel.util.IntentUtil;
import vallavel.com.novel.util.JsonUtil;
import vallavel.com.novel.util.ToastUtil;
import vallavel.com.novel.utils.SdkConfig;
import vallavel.com.novel.widget.XwebView;

/**
 * The novel reader: the novel server's reader page in a web view whose calls go to the JS bridge. Its hooks open
 * pages and ads for the page and report reading time and finished tasks to the novel server.
 */
public class NovelAllFragment extends Fragment {

    public XwebView webView;
    public JsBridgeHandler bridge;
    private long chapterStart;
    private long lastRead;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new XwebView(getContext());
        // A plain WebViewClient keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        bridge = new JsBridgeHandler(this, webView);
        webView.setJsHandler(bridge);
        webView.loadUrl(ApiConfig.serverUrl + ApiConfig.novelPath);
        return webView;
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        // Not null-safe; nextGoBack checks canGoBack first.
        webView.goBack();
    }

    public void nextGoBack() {
        if (canGoBack()) {
            goBack();
        }
    }

    /**
     * The placement of this reader, from the "placeId" argument.
     */
    public String getPlaceId() {
        // Without arguments or the key, the place id is an empty string.
        return getArguments() == null ? "" : getArguments().getString("placeId", "");
    }

    public void showTxcDialog(String params) {
        // params must be JSON with a content string; a missing field throws.
        new AlertDialog.Builder(getContext()).setMessage(field(params, "content")).setPositiveButton("知道了", null).show();
    }

    public void startNextPage(String params, String callback) {
        // The callback name travels with the page; when it returns with data, onActivityResult
        // calls it with 0.
        IntentUtil.openPage(this, field(params, "url"), callback);
    }

    /**
     * A new chapter: the reading time of the last one (up to its last scroll) goes to the novel server.
     */
    public void renderTextChapter(String params) {
        long now = System.currentTimeMillis();
        // The first chapter only starts the timer. Later, stayTime is the last scroll end minus
        // the chapter start: start 1,000,000 ms, last scroll 1,045,000 and next chapter 1,060,000
        // give 45000. With no scroll in between, it is 0.
        if (chapterStart > 0) {
            Map<String, Object> query = RequestParams.buildAdParams(getPlaceId(), 0);
            query.put("stayTime", String.valueOf(lastRead - chapterStart));
            HttpClient.getWithDefaultHost(ApiConfig.stayTimePath, query, new ResponseCallback());
        }
        // Both marks restart at the new chapter, so scrolls before it do not count.
        chapterStart = lastRead = now;
    }

    public void onScrollViewDidEndDragging() {
        lastRead = System.currentTimeMillis();
    }

    /**
     * A task of the page done ({positionId, taskId, taskType}): its reward is reported for the signed-in user.
     */
    public void interactiveTasks(String params) {
        JsonObject task = JsonParser.parseString(params).getAsJsonObject();
        // A missing positionId, taskId or taskType throws, and taskType must be numeric.
        HttpClient.getWithDefaultHost(ApiConfig.addTaskRewardPath, RequestParams.buildTaskRewardParams(task.get("positionId").getAsString(),
                task.get("taskId").getAsString(), UserSession.getUserId(), getPlaceId(), task.get("taskType").getAsInt()), new ResponseCallback());
    }

    public void onEndAdFinished() {
        webView.invokeCallback("onEndAdFinished", "0");
    }

    /**
     * No HD (TuiA) ad SDK here: the page gets empty info.
     */
    public void getHdSdkInfo(String params, String callback) {
        webView.invokeCallback(callback, "");
    }

    /**
     * No other ad network here: the page gets "1", a failed load.
     */
    public void showOtherAd(String params, String callback) {
        webView.invokeCallback(callback, "1");
    }

    public void showReadAdTip() {
        ToastUtil.show(getContext(), "看完视频广告即可继续阅读");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing is sent back, so the page's callback for that request is not
        // called.
        if (data == null) {
            return;
        }
        String callback = data.getStringExtra("callback");
        if (requestCode == IntentUtil.REQUEST_VIDEO_AD) {
            ApiAdDownData ad = JsonUtil.getInstance().fromJson(data.getStringExtra("params"), ApiAdDownData.class);
            // handleAdFinish gets true only when the ad's positionValue is 14.
            bridge.handleAdFinish(ad.positionValue == 14, callback);
        } else if (requestCode == IntentUtil.REQUEST_PAGE && callback != null) {
            webView.invokeCallback(callback, "0");
        }
    }

    private static String field(String params, String name) {
        return JsonParser.parseString(params).getAsJsonObject().get(name).getAsString();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed here, so it must not be used once the view is gone.
        webView.destroy();
        super.onDestroyView();
    }
}
