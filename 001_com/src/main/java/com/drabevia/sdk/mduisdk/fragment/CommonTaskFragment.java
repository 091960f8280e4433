/*
 * Hosts a task-list web page in an X5 WebView and runs reward tasks driven by that page. The page
 * calls the @JavascriptInterface methods to start reading tasks, app activation tasks, downloads
 * and CPA detail pages, and the fragment answers by running JS callbacks through callH5Action.
 * Custom "mdtec" links are caught in shouldOverrideUrlLoading and dispatched by host or by
 * substring. Reading-task progress lives in shared flags (isTaskRunning, isMove, isTimeUp,
 * isTiming, pageNumLeft) that the WebChromeClient, the touch listener and delayed runnables on
 * pageHandler all read and change. Install tasks are tracked by packageReceiver and a
 * once-per-second foreground poll on pageHandler, and onCreateView must call initViews before
 * initHandlers and setupWebViewClient because both use webView.
 */
package com.drabevia.sdk.mduisdk.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.drabevia.sdk.mduisdk.AppInfo;
import com.drabevia.sdk.mduisdk.AsoWebViewActivity;
import com.drabevia.sdk.mduisdk.CpaWebActivity;
import com.drabevia.sdk.mduisdk.R;
import com.drabevia.sdk.mduisdk.common.AdInfo;
import com.drabevia.sdk.mduisdk.shouguan.ShougunaUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import sdk.web.task.core.AppInfoHolder;
import sdk.web.task.core.BaseDialog;
import sdk.web.task.core.Constants;
import sdk.web.task.core.ReportTask;
import sdk.web.task.core.RequestCallback;
import sdk.web.task.core.TaskExecutor;
import sdk.web.task.core.TaskManager;
import sdk.web.task.core.Tb618Listener;
import sdk.web.task.core.base.BaseWebFragment;
import sdk.web.task.core.cpa.CpaParamReader;
import sdk.web.task.core.dialog.CpaRewardDialog;
import sdk.web.task.core.dialog.TaskRewardDialog;
import sdk.web.task.core.url.UrlBuilder;
import sdk.web.task.core.util.ApkDownloadManager;
import sdk.web.task.core.util.AppUtil;
import sdk.web.task.core.util.DeviceUtil;
import sdk.web.task.core.util.FileDownloadManager;
import sdk.web.task.core.util.LogUtil;
import sdk.web.task.core.util.MiniProgramUtil;
import sdk.web.task.core.util.SpUtil;
import sdk.web.task.core.util.TaskReporter;
import sdk.web.task.core.util.ToastUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONObject;

public class CommonTaskFragment extends BaseWebFragment {

    /**
     * Receives package added and replaced broadcasts; it is created and registered in
     * registerPackageReceiver and unregistered in onDestroy.
     */
    public BroadcastReceiver packageReceiver;

    public TextView bottomText, progressText;

    public WebView webView;
    public ProgressBar progressBar,bottomProgressBar;
    public RelativeLayout bottomLayout;

    public AdInfo.AdItem adInfo;

    /**
     * isInfoPending chooses which onResume branch handles the AppInfoHolder result; isActived
     * records that the target app was installed while the download page was up, and pageInitFinish
     * reports it to the page.
     */
    public boolean isInfoPending, isActived;
    /**
     * priceAmount, priceUnit and priceTail are the three parts of a "a|b|c" price string split in
     * startDownloadPage; a dialogType of "1" selects the points-dialog path both there and in the
     * package receiver.
     */
    public String packageName, exdw, priceAmount, priceUnit, priceTail, dialogType;
    public Activity activity;
    public TaskRewardDialog taskDialog;
    /**
     * In the shown code taskStatus is 0 when an activation task starts, 1 once the app is
     * installed and polling begins, 2 while the app is in the foreground and time remains, and 3
     * when elapsed time reaches taskTime; pageInitFinish passes it to the page with remainTime.
     */
    public int taskStatus,taskTime,elapsedTime,remainTime;// 任务状态 任务总时间 已运行时间 剩余时间
    /**
     * isPopPending makes the next pageInitFinish send handlePopStatus exactly once; isNeedScroll
     * means a reading page only counts after a swipe has started its stay timer.
     */
    public boolean isPopPending,isNeedScroll = true;

    /**
     * isTimeUp means the stay time on the current page has passed, isTiming guards against
     * starting a second timer, and isPageTimeUp is set by the first touch-down after a task
     * starts.
     */
    public boolean isTiming, isMove, isTimeUp, isPageTimeUp;//是否正在计时，是否移动了页面
    public boolean isTaskRunning, isHomePage, isScrollDone;
    public int countdown;//倒计时
    /**
     * In milliseconds; openOutsideTask overwrites it from seconds, so a stayTime of 8 gives 8000.
     */
    public int stayDuration = 5000;//停留多长时间
    public String title,rewardNumber,rewardUnit,priceText = "10金币";
    /**
     * pageNumLeft counts down from totalPages as pages are credited; the bottom text shows
     * totalPages minus pageNumLeft, so 5 and 3 show "2/5".
     */
    public int totalPages = 5,pageNumLeft = 5;
    public String taskId;
    /**
     * While 0, a finished stay timer with no pages left can end the task; a swipe-started timer
     * sets it to 1 when totalPages is positive, and it is reset to 0 when a new page finishes
     * loading after isPageTimeUp.
     */
    public int urlMonitor;
    /**
     * Runs the delayed stay timers, the what == 1 foreground poll and the arg1 == 4 download
     * progress messages, so removeCallbacksAndMessages(null) on it cancels all of them together.
     */
    public Handler pageHandler;

    public String apkPath;

    /**
     * Comes from the fragment arguments; 1 to 4 choose the task URL in buildTaskUrl and the list
     * title in clickTaskItem, and 4 also sends a status report on creation.
     */
    public int pageType;
    public boolean isAppInstalled, isDownloadPage;//是否页面下载
    /**
     * Echoed back to the page as the first argument of receiveAppActivateComplete.
     */
    public int openType = 1;
    public CpaParamReader cpaParamReader;
    public ShougunaUtil shouguanUtil;

    /**
     * Last outside URL reported during an activation task; the install report and the
     * first-foreground report reuse it.
     */
    public String pageUrl;
    /**
     * Host of the task list URL, refreshed on every buildTaskUrl call; onResume and
     * shouldOverrideUrlLoading compare against it to tell whether the user has left the list.
     */
    public String currentHost;

    /**
     * Track one load cycle in onProgressChanged; isPageReloaded keeps the task logic there from
     * running twice for the same completed load.
     */
    public boolean isLoadingStarted, isLoadComplete, isPageReloaded;//用于判断页面
    public String baiduHost = "";
    /**
     * Holds seconds here but baiduJsUrl overwrites it with milliseconds, which is the unit
     * postDelayed and the toast text expect.
     */
    public int baiduTaskDuration = 15;
    public boolean isBaiduJsPending, isBaiduJsFinished;

    public View rootView;
    public Context context;
    /**
     * Counts completed load cycles; task logic in onProgressChanged waits for at least two, so the
     * first load of the list page never counts.
     */
    public int webPageCount = 0;
    public boolean isRedirecting;//将要跳转

    public String listPageUrl;
    /**
     * Forwards download progress to the page: msg.what is the percent passed to refreshProgress.
     * downloadApkByUrl hands it to FileDownloadManager. The no-argument Handler uses the Looper of
     * the thread that builds the fragment.
     */
    public Handler progressRefreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            callH5Action(webView,"refreshProgress(" + msg.what + ")");
            Log.e("CommonTaskFragment", "refreshProgress:" + msg.what);
        }
    };

    /**
     * 倒计时
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks once a second and stops rescheduling at 0; starting from 5 it reaches 0 on the
            // fifth message, about five seconds later.
            countdown--;
            if (countdown > 0) {
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below depends on this view, since initViews looks up webView and the bottom
        // views inside it.
        rootView = inflater.inflate(R.layout.mdtec_fragment_kkz, container, false);
        // Throws if the fragment was created without arguments, so callers must always supply a
        // Bundle with pageType.
        pageType = getArguments().getInt("pageType");
        context = getActivity();
        activity=getActivity();
        cpaParamReader = new CpaParamReader(getActivity());
        shouguanUtil = new ShougunaUtil(getActivity());

        // Order matters: initViews assigns webView and starts loading, initHandlers builds
        // pageHandler and sets a download listener, and setupWebViewClient then sets its own
        // download listener, which is the one left in effect.
        initViews(rootView);
        initHandlers();
        setupWebViewClient();
        //注册包名监听receiver
        registerPackageReceiver();

        if (pageType == 4) {
            TaskExecutor.execute(new ReportTask(getContext(), Constants.POST_TYPE_618_STATUS));
        }

        // The file chooser callbacks hand the WebView callback to the base class and open a
        // picker; onProgressChanged detects completed page loads and drives reading tasks that
        // need no swipe.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadCallbackAboveL = filePathCallback;
                openFileChooseProcess();
                // Returning true tells the WebView the chooser is handled and the stored callback
                // will be answered later.
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openFileChooserBelow5();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and shown with the current value below that.
                if (progressBar != null) {
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }

                // A report below 50 marks a load start and a later report at 50 or more marks it
                // complete; with progress 10, 60, 100 the page is counted once at 60, and 100 adds
                // nothing because isLoadingStarted was already cleared.
                if (newProgress < 50) {
                    // Cleared at the start of each load so the task block below can run once for
                    // the new page.
                    isPageReloaded = false;
                    isLoadingStarted = true;
                } else {
                    if (isLoadingStarted) {
                        isLoadComplete = true;
                    }
                }
                if (isLoadingStarted && isLoadComplete) {
                    isLoadingStarted = false;
                    isLoadComplete = false;
                    webPageCount++;
                }

                // Kept for the touch listener, which ignores swipes until the page reports 100.
                loadProgress = newProgress;
                LogUtil.w("CommonTaskFragment","onProgressChanged:"+newProgress + "   webNum:" + webPageCount);
                // Runs once per completed load, only from the second load on and only when the
                // page is not the task list URL; buildTaskUrl also refreshes currentHost on every
                // call.
                if (webPageCount >= 2 && newProgress >= 100 && !isPageReloaded && !webView.getOriginalUrl().equals(buildTaskUrl())) {
                    isPageReloaded = true;
                    if (isTaskRunning && !isHomePage) {//非主页
                        // Once the user has touched the page, reaching a new page ends the task if
                        // the previous page met its stay (and swipe) conditions and no pages
                        // remain.
                        if(isPageTimeUp){
                            LogUtil.d("CommonTaskFragment","链接变化isNeedScroll:" + isNeedScroll + "  isMove: " + isMove + "   isTimeUp:" + isTimeUp + "   newsPageNum:" + pageNumLeft);
                            // Reset so that the next stay timer may end the task again.
                            urlMonitor=0;
                            if (isNeedScroll) {
                                if (isMove && isTimeUp) {
                                    if(pageNumLeft <= 0 ){
                                        showRewardDialog();
                                        pageHandler.removeCallbacksAndMessages(null);
                                        isMove = false;
                                        isTimeUp = false;
                                        isTaskRunning = false;
                                    }
                                }
                            } else {
                                if (isTimeUp ){
                                    if(pageNumLeft <= 0 ){
                                        showRewardDialog();
                                        pageHandler.removeCallbacksAndMessages(null);
                                    }
                                }
                            }
                        }
                        // The two totalPages cases both reduce to !isTiming, so for tasks with no
                        // swipe each newly loaded page starts one stay timer unless one is already
                        // running.
                        if(((totalPages > 0 && !isTiming ) || (totalPages <= 0 && !isTiming)) && !isNeedScroll){
                            LogUtil.d("CommonTaskFragment","不需要滑动，启动计时启动计时");
                            isTiming = true;
                            countdownHandler.sendEmptyMessageDelayed(1, 1000);
                            // Set in seconds for countdownHandler, so a stayDuration of 5000 gives
                            // 5; the first tick comes a second later, after this assignment.
                            countdown = stayDuration / 1000;
                            pageHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isTimeUp = true;
                                    isTiming = false;
                                    LogUtil.d("CommonTaskFragment","停留时间到isNeedScroll:" + isNeedScroll + "  isMove: " + isMove + "   isTimeUp:" + isTimeUp + "   newsPageNum:" + pageNumLeft);
                                    // Each expiry credits one page; with pageNum 3 the third
                                    // expiry takes pageNumLeft to 0 and, with urlMonitor 0,
                                    // reports completion, otherwise the bottom text shows the new
                                    // count.
                                    if (!isNeedScroll) {
                                        pageNumLeft --;
                                        if(pageNumLeft <= 0 &&urlMonitor == 0){
                                            showRewardDialog();
                                        }else if (totalPages > 0) {
                                            updateBottomText();
                                        }else {
                                            LogUtil.w("CommonTaskFragment","链接未变化");
                                        }
                                    } else {
                                        // A swipe task only credits the page if a swipe was
                                        // recorded during the stay.
                                        if (!isMove) {
                                            return;
                                        }
                                        pageNumLeft --;
                                        if(pageNumLeft <= 0 && urlMonitor == 0){
                                            showRewardDialog();
                                        }else if (totalPages > 0) {
                                            updateBottomText();
                                        }else {
                                            LogUtil.w("CommonTaskFragment","链接未变化");
                                        }
                                    }
                                }
                            }, stayDuration);
                        }

                    } else {
                        // The first qualifying load after homePage clears isHomePage, so later
                        // pages are handled again.
                        isHomePage = false;
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before it is stopped and destroyed.
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        // Cancels the stay timers, foreground poll and download progress so none of them touches
        // the destroyed view.
        pageHandler.removeCallbacksAndMessages(null);
        try {
            // Registered on the activity and unregistered through context, which onCreateView set
            // to the same activity; a failure here is only logged.
            context.unregisterReceiver(packageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the page to reload its state every time the fragment returns to the foreground.
        callH5Action(webView,"refreshPage()");

        // This local shadows the field; it holds the WebView's current host, and a parse failure
        // is caught and leaves it empty.
        String currentHost = "";
        try {
            URL url = new URL(webView.getUrl());
            currentHost = url.getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Coming back to the list host during an activation task ends it and queues
        // handlePopStatus for the next pageInitFinish.
        if (isDoingJiaShengTask && currentHost.equals(this.currentHost)) {
            isDoingJiaShengTask = false;
            isPopPending = true;
        }

        // A successful AppInfo is consumed: the holder gets a fresh AppInfo so the result reaches
        // receiveCPASuc only once, then the reader is released.
        if (!isInfoPending) {
            AppInfo appInfo = AppInfoHolder.get();
            try {
                LogUtil.d("CommonTaskFragment","appInfo:" + new Gson().toJson(appInfo));
                if (appInfo != null && appInfo.isSuccess()) {
                    AppInfoHolder.set(new AppInfo());
                    callH5Action(webView,"receiveCPASuc(" + new Gson().toJson(appInfo) + ")");

                    if( cpaParamReader != null) {
                        cpaParamReader.release();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Shows the CPA reward dialog instead; the unit is stripped from the price, so price
            // "50金币" with exdw "金币" shows "+50", and confirming finishes the host activity.
            AppInfo appInfo = AppInfoHolder.get();
            if (appInfo != null && appInfo.isSuccess()) {
                String price = appInfo.getPrice();
                if (!TextUtils.isEmpty(price) && price.contains(appInfo.getExdw())) {
                    price = price.replace(appInfo.getExdw(), "");
                }
                CpaRewardDialog taskDialog = new CpaRewardDialog(activity, "+" + price, appInfo.getExdw());
                taskDialog.show(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        activity.finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Released on every stop; onResume also releases it after a successful CPA result.
        if (cpaParamReader != null) {
            cpaParamReader.release();
        }
    }

    /**
     * Y coordinate at finger-down, compared at finger-up to decide whether the touch was a swipe.
     */
    public float touchStartY = 0;

    /**
     * 启动外部任务
     */
    @JavascriptInterface
    public void openOutsideTask(String activityUrl, String taskId, int pageNum, int needScroll, int stayTime, String price2, int url_monito, String title) {
        // Converted from seconds to milliseconds, for example 8 becomes 8000.
        stayTime *= 1000;
        LogUtil.d("CommonTaskFragment","openOutsideTask:" + activityUrl + "  taskId:" + taskId + "   pageNum:" + pageNum + "   needScroll:" + needScroll + "  stayTime:" + stayTime + "   price2:" + price2 + "  url_monito:" + url_monito + "  title:" + title);
        isTaskRunning = true;
        isMove = false;
        isTimeUp = false;
        this.taskId = taskId;
        pageNumLeft = pageNum;
        totalPages = pageNum;
        this.isNeedScroll = needScroll == 1;
        this.stayDuration = stayTime;
        this.title = title;
        priceText = price2 + "";
        rewardNumber= AppUtil.extractNumber(priceText);
        // The unit is whatever remains after removing rewardNumber; if extractNumber returns "10"
        // from "10金币", the unit is "金币".
        rewardUnit= priceText.replace(rewardNumber,"");
        urlMonitor=url_monito;
        isPageTimeUp=false;
        isTiming=false;
        // Posted to pageHandler so the view is touched on that handler's thread; with totalPages 5
        // and none read it shows "0/5", and a total of 0 or less shows only the title.
        pageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomText.setVisibility(View.VISIBLE);
                if (totalPages > 0) {
                    CharSequence s = Html.fromHtml(CommonTaskFragment.this.title + "，已阅读" +
                            "<big>" + (totalPages - pageNumLeft) + "/" + totalPages + "</big>" + "篇，加油！");
                    bottomText.setText(s);
                } else {
                    bottomText.setText(CommonTaskFragment.this.title);
                }
            }
        }, 1000);

        // Returns false for every event, so the WebView still scrolls normally; this listener only
        // observes.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        // Any touch-down enables the new-page check in onProgressChanged.
                        isPageTimeUp=true;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A vertical move of more than 100 pixels between down and up counts as a
                        // swipe.
                        if ((Math.abs(event.getY() - touchStartY) > 100)) {
                            // Swipes on a page that has not reached 100 are ignored so a
                            // half-loaded page cannot start a timer.
                            if(loadProgress<100){
                                Log.i("CommonTaskFragment","页面未加载完毕，滑动事件不处理");
                                return false;
                            }
                            LogUtil.e("CommonTaskFragment","页面滑动了isNeedScroll:" + isNeedScroll + "  isMove: " + isMove + "   isTimeUp:" + isTimeUp + "   newsPageNum:" + pageNumLeft);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // homePage or showRewardDialog may already have ended the
                                    // task.
                                    if(!isTaskRunning){
                                        LogUtil.d("CommonTaskFragment","任务已结束");
                                        return;
                                    }

                                    if (isNeedScroll) {
                                        // Only one timer per page: it needs urlMonitor 0 and no
                                        // running timer, and the timer sets urlMonitor to 1 when
                                        // it ends.
                                        if (urlMonitor == 0 && !isTiming) {
                                            LogUtil.d("CommonTaskFragment","页面滑动了,启动计时");
                                            isTiming = true;
                                            countdownHandler.sendEmptyMessageDelayed(1, 1000);
                                            // Seconds for countdownHandler, so a 10000 ms stay
                                            // gives 10.
                                            countdown = stayDuration / 1000;

                                            pageHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    isTimeUp = true;
                                                    isTiming = false;
                                                    LogUtil.d("CommonTaskFragment","停留时间到isNeedScroll:" + isNeedScroll + "  isMove: " + isMove + "   isTimeUp:" + isTimeUp + "   newsPageNum:" + pageNumLeft);
                                                    if (!isNeedScroll) {
                                                        pageNumLeft --;
                                                        if(pageNumLeft <= 0 &&urlMonitor == 0){
                                                            showRewardDialog();
                                                        }else if (totalPages > 0) {
                                                            updateBottomText();
                                                        }else {
                                                            LogUtil.w("CommonTaskFragment","链接未变化");
                                                        }
                                                    } else if (isMove) {
                                                        pageNumLeft --;
                                                        if(pageNumLeft <= 0 && urlMonitor == 0){
                                                            showRewardDialog();
                                                        }else if (totalPages > 0) {
                                                            updateBottomText();
                                                        }else {
                                                            LogUtil.w("CommonTaskFragment","链接未变化");
                                                        }
                                                    }
                                                    // Blocks another timer on the same page until a new
                                                    // page load resets urlMonitor.
                                                    if(totalPages>0){
                                                        urlMonitor=1;
                                                    }
                                                }
                                            }, stayDuration);
                                        }
                                    }
                                }
                            });
                            // Set for every qualifying swipe, even when no new timer starts.
                            isMove = true;
                        }
                        break;
                }
                return false;
            }
        });

    }

    /**
     * 百度js任务
     */
    @JavascriptInterface
    public void baiduJsUrl(String url, int time) {
        // Records the host of the js page; its timer starts only when shouldOverrideUrlLoading
        // sees navigation to another host.
        LogUtil.d("CommonTaskFragment","baiduJsUrl:" + url + "   baiduTaskTime:" + time);
        // Seconds to milliseconds, so time 15 gives 15000.
        baiduTaskDuration = time * 1000;
        isBaiduJsPending = true;
        try {
            URL baiduJsUrl = new URL(url);
            baiduHost = baiduJsUrl.getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 回到首页
     */
    @JavascriptInterface
    public void homePage() {
        // Ends any running reading task and cancels all pageHandler work, including pending stay
        // timers.
        LogUtil.d("CommonTaskFragment","homePage");
        isTimeUp = false;
        isHomePage = true;
        if (isTaskRunning) {
            pageHandler.removeCallbacksAndMessages(null);
        }
        isTaskRunning = false;

        // View changes are posted to the UI thread; null checks cover a fragment whose views are
        // gone.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.setOnTouchListener(null);
                }
                if (bottomText != null) {
                    bottomText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 下载app
     */
    @JavascriptInterface
    public void downloadApkByUrl(String downloadUrl, String fileName, String packageName) {
        Log.e("CommonTaskFragment", "downloadUrl:" + downloadUrl + " packageName: " + packageName+"   fileName:"+fileName);
        // The progress handler is set before download starts, so progress reaches the page through
        // refreshProgress.
        FileDownloadManager.getInstance(context).setHandler(progressRefreshHandler);
        FileDownloadManager.getInstance(context).download(downloadUrl, fileName, packageName);
    }

    /**
     * 检测app是否已安装
     */
    @JavascriptInterface
    public void checkAppInstalled(String packageName) {
        LogUtil.w("CommonTaskFragment","checkAppInstalled:" + packageName);
        boolean isInstalled = AppUtil.isAppInstalled(getActivity(), packageName);
        // Reports 1 for installed and 0 otherwise through postApkInstalled.
        callH5Action(webView,"postApkInstalled(" + (isInstalled ? 1 : 0) + ")");
    }

    @JavascriptInterface
    public void clickTaskItem(String url, int isNeedIntercept) {
        LogUtil.d("CommonTaskFragment","clickTaskItem2:" + url + "  isNeedIntercept:" + isNeedIntercept);
        // A type 2 list that is not the visible page ignores the click.
        if (!isPageVisible && pageType == 2) {
            LogUtil.d("CommonTaskFragment","页面不可见，拦截");
            return;
        }
        boolean intercept = isNeedIntercept == 1;
        // Opens the list in AsoWebViewActivity with the saved title or a default; type 1 opens
        // mode 1 and types 2 to 4 open mode 2.
        if (pageType == 1) {
            String taskTitle = SpUtil.getInstance(context).getString(Constants.KEY_KKZ_TITLE, "看看赚");
            AsoWebViewActivity.openNewsTaskList(getActivity(), url, taskTitle, 1, intercept);
        } else if (pageType == 2) {
            String taskTitle = SpUtil.getInstance(context).getString(Constants.KEY_YYZ_TITLE, "愉悦赚");
            AsoWebViewActivity.openNewsTaskList(getActivity(), url, taskTitle, 2, intercept);
        } else if (pageType == 3) {
            String taskTitle = SpUtil.getInstance(context).getString(Constants.KEY_WECHAT_TASK_TITLE, "微信聚合任务");
            AsoWebViewActivity.openNewsTaskList(getActivity(), url, taskTitle, 2, intercept);
        } else if (pageType == 4) {
            String taskTitle = SpUtil.getInstance(context).getString(Constants.KEY_AGGREGATE_TASK_TITLE, "聚合任务");
            AsoWebViewActivity.openNewsTaskList(getActivity(), url, taskTitle, 2, intercept);
        }
    }

    @JavascriptInterface
    public void clickTbsAd(String packageName, int time) {
        LogUtil.d("CommonTaskFragment","clickTbsAd packageName :" + packageName + "  time:" + time);
        this.packageName = packageName;
        taskTime = time;
        elapsedTime = 0;
        isDoingJiaShengTask = true;
        taskStatus = 0;
        if (remainTime <= 0) {
            remainTime = time;
        }
        if (AppUtil.isAppInstalled(getActivity(), this.packageName)) {
            taskStatus = 1;
            // The hasMessages check keeps a single poll chain running.
            if (!pageHandler.hasMessages(1)) pageHandler.sendEmptyMessage(1);
            AppUtil.launchApp(getActivity(), this.packageName);
        }
    }

    @JavascriptInterface
    public void isGuideClickPage(String isGuide) {
        LogUtil.d("CommonTaskFragment","webkit isGuide:" + isGuide);
        // Only "1" marks the guide as shown; handleBackPressed then closes the guide instead of
        // going back.
        isGuideClick = "1".equals(isGuide);
    }

    @JavascriptInterface
    public void openUrl() {
        LogUtil.d("CommonTaskFragment","openUrl:");
        // Makes the next pageInitFinish report the activation state to the page.
        isDownloadPage = true;
    }

    @JavascriptInterface
    public void openYyzOutsideTask(String activityUrl, String taskId, int pageNum, int needScroll, int time, String price2, int url_monito, String title) {
        Intent intent = new Intent(getActivity(), AsoWebViewActivity.class);
        intent.putExtra(Constants.WEB_URL, activityUrl);
        intent.putExtra(Constants.WEB_TITLE, title);
        intent.putExtra("taskType", -1);
        intent.putExtra("isFromFragment", isFromFragment);
        intent.putExtra("isOutsideTask", true);
        intent.putExtra("taskId", taskId);
        intent.putExtra("pageNum", pageNum);
        intent.putExtra("needScroll", needScroll);
        intent.putExtra("time", time);
        intent.putExtra("price2", price2);
        intent.putExtra("url_monito", url_monito);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @JavascriptInterface
    public void openDownloadPage(String packageName, String price, String exdw, String dialogType, int openType) {
        LogUtil.d("CommonTaskFragment","openDownloadPage:" + openType);
        // Keeps the page's openType, while the four-argument overload below resets it to 1.
        this.openType = openType;
        startDownloadPage(packageName, price, exdw, dialogType);
    }

    /**
     * 打开下载页
     */
    @JavascriptInterface
    public void openDownloadPage(String packageName, String price, String exdw, String dialogType) {
        openType = 1;
        LogUtil.d("CommonTaskFragment","openDownloadPage22:" + openType);
        startDownloadPage(packageName, price, exdw, dialogType);
    }
    @JavascriptInterface
    public void tb618Status() {
        AppInfo appInfo = AppInfoHolder.get();
        // Sends the current AppInfo as JSON; a null holder value becomes the JSON text "null".
        callH5Action(webView,"tb618Result(" + new Gson().toJson(appInfo) + ")");
    }

    @JavascriptInterface
    public void taskDetailShow(String adId, String from, String packageName, String isSignType) {
        LogUtil.d("CommonTaskFragment","taskDetailShow " + " id:" + adId + "   from:" + from + "   packageName:" + packageName + "   isSignType:" + isSignType);
        // Sends two reports for the same ad, with isSignType "1" mapped to 1 and anything else to
        // 0.
        TaskExecutor.execute(new ReportTask(context, adId, Constants.POST_TYPE_DETAIL_SHOW, from, packageName, "1".equals(isSignType)?1:0));
        TaskExecutor.execute(new ReportTask(context, adId, Constants.POST_TYPE_2WY_SHOW, from, packageName, "1".equals(isSignType)?1:0));
    }
    /**
     * 页面加载完毕
     */
    @JavascriptInterface
    public void pageInitFinish() {
        // Called by the page when it has initialised; it delivers queued activation results once
        // and finishes a js task whose timer has already fired.
        LogUtil.w("CommonTaskFragment","pageInitFinish:" + isPopPending+"   isActived:"+isActived + "  isDownloadPage:" + isDownloadPage);
        if (isPopPending) {
            isPopPending = false;
            callH5Action(webView,"handlePopStatus(" + taskStatus + "," + remainTime + ")");
        }

        if (isDownloadPage) {
            if (isActived) {
                // 1 means activated; otherwise 2 means installed and 0 not installed.
                callH5Action(webView,"receiveAppActivateComplete(" + openType + ",1)");
            } else {
                callH5Action(webView,"receiveAppActivateComplete(" + openType + "," + (isAppInstalled ? 2 : 0) + ")");
            }
            isDownloadPage = false;
        }

        // Any page init while a js task is pending cancels all pageHandler work; the finish
        // callback runs only if the js timer had already fired before this.
        if (isBaiduJsPending) {
            LogUtil.d("CommonTaskFragment","js计时取消");
            if (pageHandler != null) {
                pageHandler.removeCallbacksAndMessages(null);
            }
            if (isBaiduJsFinished) {
                callH5Action(webView,"finishBaiduJsTask()");
                isBaiduJsPending = false;
                isBaiduJsFinished = false;
            }

        }
    }

    public final void updateBottomText() {
        // With totalPages 5 and pageNumLeft 3 this shows "2/5".
        CharSequence s = Html.fromHtml(title + "，已阅读" +
                "<big>" + (totalPages - pageNumLeft) + "/" + totalPages + "</big>" + "篇，加油！");
        bottomText.setText(s);
        // Cleared so the next page needs a fresh swipe and stay time.
        isMove = false;
        isTimeUp = false;
    }

    public boolean isPageVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for clickTaskItem, which ignores type 2 clicks while the page is hidden.
        this.isPageVisible = isVisibleToUser;
        callH5Action(webView,"refreshPage()");
    }

    /**
     * Builds the list URL for pageType and stores its host in currentHost as a side effect; the
     * app id check only affects type 2.
     */
    public String buildTaskUrl() {
        String url = "";
        if (pageType == 3) {
            url = UrlBuilder.getWechatTaskUrl(activity);//微信聚合任务
            url += "&isFragment=1";
        } else if (pageType == 1) {
            url = UrlBuilder.getKkzUrl(context);//看看赚任务
            url += "&isFragment=1";
        } else if (pageType == 2) {
            url = UrlBuilder.getYyzUrl(activity);//愉悦赚任务
            if (!"419".equals(SpUtil.getInstance(getContext()).getString(Constants.KEY_APP_ID))){
                url += "&isFragment=1";
            }
        } else if (pageType == 4) {
            url = UrlBuilder.getAggregateTaskUrl(activity);//聚合任务
            url += "&isFragment=1";
        }

        LogUtil.e("CommonTaskFragment","AsoWeb url:" + url);
        try {
            URL currentUrl = new URL(url);
            currentHost = currentUrl.getHost();
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
        }
        return url;
    }

    /**
     * 上报任务完成并提示奖励
     */
    public final void showRewardDialog() {

        final String rewardDesc = "恭喜，获得<big>" + rewardNumber + "</big>" + rewardUnit + "奖励,返回列表领取";

        // Refreshes the task list before reporting.
        TaskManager.getInstance(context).refresh();
        TaskReporter.finishTask(context, taskId, new RequestCallback() {
            @Override
            public void onFailure(final String msg) {
                LogUtil.d("CommonTaskFragment","finishBaiduJsTask onFailure:" + msg);
                showMessage(msg);
            }

            @Override
            public void onSuccess(final String s) {
                LogUtil.d("CommonTaskFragment","finishBaiduJsTask onSuccess:" + s);
                // The reply is handled on pageHandler; code 1 puts the reward line in the bottom
                // text, any other code or a parse error shows the message.
                pageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isScrollDone = true;
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject response = new JSONObject(s);
                                if (response.optInt("code") == 1) {
                                    bottomText.setText(Html.fromHtml(rewardDesc));
                                    return;
                                }
                                showMessage(response.getString("msg"));
                            } catch (Exception e) {
                                showMessage(e.getMessage());
                            }
                        }
                    }
                });
            }
        });

        LogUtil.d("CommonTaskFragment","恭喜，获得" + priceText + "奖励，返回列表领取");
        ToastUtil.showShort(activity, "恭喜，获得" + priceText + "奖励");
        // Flags are cleared right away, without waiting for the server, so no further page can be
        // credited.
        isMove = false;
        isTimeUp = false;
        isTaskRunning = false;
    }

    public int loadProgress;

    /**
     * Returns true when the back press was consumed, in this order: close an open guide, queue the
     * activation pop, reload the list after a finished task, or step back in history; false lets
     * the caller handle it.
     */
    public boolean handleBackPressed() {
        LogUtil.d("CommonTaskFragment","isGuideClickPage:" + isGuideClick + "  taskStatus:" + taskStatus + "   remainTime: " + remainTime+"   isDoingJiaShengTask:" + isDoingJiaShengTask);
        if (isGuideClick) {
            callH5Action(webView,"closeClickGuide()");
            LogUtil.d("CommonTaskFragment","onBackPressed closeClickGuide");
        } else {
            if (isDoingJiaShengTask) {
                isDoingJiaShengTask = false;
                isPopPending = true;
            }
            if (isTaskFinished) {
                webView.clearHistory();
                webView.stopLoading();

                // initViews looks up the same WebView again and reloads the task URL, and
                // setupWebViewClient reattaches the clients.
                initViews(rootView);
                setupWebViewClient();
                isTaskFinished = false;
                LogUtil.d("CommonTaskFragment","onBackPressed isTaskFinish");
            } else {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Splits a "a|b|c" price such as "100|20|5" into amount 100, unit 20 and tail 5; any other
     * number of parts keeps the previous values. The dialog is shown one second later on
     * pageHandler.
     */
    public final void startDownloadPage(String packageName, String price, final String exdw, String dialogType) {
        LogUtil.d("CommonTaskFragment","openDownloadPage2" + " packageName:" + packageName + "  price:" + price + "   exdw:" + exdw + "   type:" + dialogType);
        isAppInstalled = AppUtil.isAppInstalled(getActivity(), packageName);
        isActived = false;
        String[] infoArray = price.split("\\|");
        if (infoArray.length == 3) {
            priceAmount = infoArray[0];
            priceUnit = infoArray[1];
            priceTail = infoArray[2];
        }

        this.packageName = packageName;
        this.exdw = exdw;
        this.dialogType = dialogType;
        pageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Type "1" shows the points dialog with the activation reward, and cancelling it
                // acts like a back press; any other type shows only the tail amount.
                if ("1".equals(CommonTaskFragment.this.dialogType)) {//积分弹窗
                    isDownloadPage = true;
                    taskDialog = new TaskRewardDialog(activity, "+" + priceAmount, exdw);
                    taskDialog.setActivateReward("+" + priceUnit);
                    taskDialog.setOnCancelClickListener(new TaskRewardDialog.OnCancelClickListener() {
                        @Override
                        public void onCancel() {
                            handleBackPressed();
                            LogUtil.w("CommonTaskFragment","setiCancenlClick isGuideClick:" + openType);
                        }
                    });
                    taskDialog.show(null);
                } else {
                    isDownloadPage = false;
                    new TaskRewardDialog(activity, "+" + priceTail, exdw).show(null);
                }
            }
        }, 1000);
    }

    public boolean isGuideClick;
    public boolean isTaskFinished;

    public boolean isDoingJiaShengTask;// 是否正在做加升任务

    public boolean isFromFragment;

    /**
     * Listens for installs and updates of the task package; the data string "package:com.x"
     * becomes "com.x" before comparison.
     */
    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String packageName = intent.getDataString();
                if (packageName != null && packageName.length() > 0 && packageName.contains("package:")) {
                    packageName = packageName.replace("package:", "");
                }
                LogUtil.d("CommonTaskFragment","安装了:" + packageName + "包名的程序");
                // Broadcasts for other packages are ignored.
                if (!packageName.equals(CommonTaskFragment.this.packageName)) {
                    LogUtil.d("CommonTaskFragment","包名不一致，返回:" + CommonTaskFragment.this.packageName + "mPackageName");
                    return;
                }
                // Points flow: the open dialog is dismissed and, if the download page is still
                // active, the app is launched five seconds later and the activated dialog is
                // shown.
                if ("1".equals(dialogType)) {
                    if (taskDialog != null) {
                        taskDialog.dismiss();
                    }
                    if (isDownloadPage) {
                        pageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(CommonTaskFragment.this.packageName)) {
                                    AppUtil.launchApp(activity, CommonTaskFragment.this.packageName);
                                }
                            }
                        }, 5000);
                        // Read by pageInitFinish, which then reports state 1 to the page.
                        isActived = true;
                        new TaskRewardDialog(activity, "+" + priceUnit, exdw).showActivated(new TaskRewardDialog.OnCancelClickListener() {
                            @Override
                            public void onCancel() {
                                handleBackPressed();
                            }
                        });
                    }
                } else {
                    if (!TextUtils.isEmpty(CommonTaskFragment.this.packageName) && CommonTaskFragment.this.packageName.equals(packageName)) {
                        // Other flow: starts the foreground poll once and reports the install as
                        // type 4.
                        if (!pageHandler.hasMessages(1)) pageHandler.sendEmptyMessage(1);
                        taskStatus = 1;
                        TaskReporter.report(CommonTaskFragment.this.context, 4, pageUrl, CommonTaskFragment.this.packageName);
                    }
                }
            }
        };
        getActivity().registerReceiver(packageReceiver, filter);
    }

    public final void initViews(View view) {
        // Both the first setup and the reloads in handleBackPressed and newDetailPageClose come
        // through here.
        webView = view.findViewById(R.id.webview);
        progressBar=view.findViewById(R.id.progressBar1);
        initWebSettingForX5(webView,progressBar);
        // The task URL is loaded only when DeviceUtil reports no proxy.
        if(DeviceUtil.isProxyEnabled(context)){
            showProxyDialog();
        }else{
            webView.loadUrl(buildTaskUrl());
        }

        bottomText = view.findViewById(R.id.tv_bottom_text);

        progressText = view.findViewById(R.id.tv_progress);
        bottomLayout = view.findViewById(R.id.rl_bottom);
        bottomProgressBar = view.findViewById(R.id.pb_bottom);
    }

    public final void setupWebViewClient() {

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
               // The request overload delegates to the string overload so all routing is in one
               // place.
               return this.shouldOverrideUrlLoading(webView,webResourceRequest.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.w("CommonTaskFragment","shouldOverrideUrlLoading url:" + url);

                final Uri uri = Uri.parse(url);
                try {
                    // Non-mdtec URLs first go through activation reporting and the js timer before
                    // normal routing below.
                    if (!uri.getScheme().equals("mdtec")) {
                        URL webViewUrl = new URL(url);
                        // Leaving the list host during an activation task reports type 3 with that
                        // URL.
                        if (isDoingJiaShengTask && !currentHost.equals(webViewUrl.getHost())) {// 跳到其他页面
                            pageUrl = url;
                            TaskReporter.report(context, 3, pageUrl, packageName);
                        }

                        // Each navigation to a host other than baiduHost while the js task is
                        // pending posts a finish timer; the toast after one second shows the
                        // duration, for example 15000 ms as 15 seconds.
                        if (!baiduHost.equals(webViewUrl.getHost()) && isBaiduJsPending) {//百度js页面之外才计时
                            LogUtil.d("CommonTaskFragment","启动js计时");
                            pageHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.d("CommonTaskFragment","js任务完成");
                                    isBaiduJsFinished = true;
                                }
                            }, baiduTaskDuration);
                            if (!AppUtil.isRestricted()) {
                                pageHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showLong(activity, "点击任意广告，并停留" + (baiduTaskDuration / 1000) + "秒，即完成任务");
                                    }
                                }, 1000);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                isRedirecting = false;
                // mdtec links are matched by host or by substring in this order, so an earlier
                // substring check wins over a later host check.
                if (uri.getScheme().equals("mdtec")) {
                    if ("taskFinish".equals(uri.getHost())) {
                        // The next back press then reloads the list instead of going back.
                        isTaskFinished = true;
                    } else if ("newDetailPageClose".equals(uri.getHost())) {
                        // The list URL is decoded from the query; initViews loads the task URL and
                        // this loadUrl then replaces it.
                        listPageUrl=URLDecoder.decode(uri.getQueryParameter("listPageUrl"));
                        webView.clearHistory();
                        webView.stopLoading();

                        initViews(rootView);
                        setupWebViewClient();
                        webView.loadUrl(listPageUrl);
                    }
                    else if (url.contains("openApp")) {
                        String packageName = uri.getQueryParameter("packageName");
                        LogUtil.i("CommonTaskFragment","openApp package:" + packageName);

                        if ("1".equals(uri.getQueryParameter("isDoActivedTask"))) {
                            isDoingJiaShengTask = true;

                            // Remaining time is the new total minus time already counted, for
                            // example 30 and 12 give 18.
                            taskTime = Integer.valueOf(uri.getQueryParameter("time"));

                            remainTime = taskTime - elapsedTime;
                            isPopPending = true;
                            CommonTaskFragment.this.packageName = packageName;
                            LogUtil.i("CommonTaskFragment","openApp remainTime:" + remainTime);

                            if (AppUtil.isAppInstalled(context, packageName)) {
                                taskStatus = 1;
                                if (!pageHandler.hasMessages(1)) pageHandler.sendEmptyMessage(1);
                            }
                        }

                        // A missing or uninstalled package shows a toast and consumes the link;
                        // otherwise the app is launched and the link is consumed at the end of the
                        // mdtec branch.
                        if (TextUtils.isEmpty(packageName) || !AppUtil.isAppInstalled(context, packageName)) {
                            ToastUtil.showLong(context, "应用不存在，请先下载安装");
                            return true;
                        } else {
                            AppUtil.launchApp(context, packageName);
                        }
                    } else if (url.contains("jumpNewPage")) {
                        String newUrl = url;
                        // Everything after the first "pageUrl=" is used undecoded, so query
                        // parameters of the target stay with it; only the title is decoded.
                        String[] split = newUrl.split("pageUrl=");
                        if (split.length > 1) {
                            newUrl = split[1];
                        }
                        Intent intent = new Intent(context, AsoWebViewActivity.class);

                       intent.putExtra(Constants.WEB_URL, newUrl);

                        if (!TextUtils.isEmpty(uri.getQueryParameter("title"))) {
                            intent.putExtra(Constants.WEB_TITLE, "" + URLDecoder.decode(uri.getQueryParameter("title")));
                        }
                        startActivity(intent);
                        return true;
                    }
                    else if (url.contains("onBackHome")) {
                        handleBackPressed();
                        return true;
                    } else if (url.contains("prepareClosePage")) {
                        // Only sets the flag and consumes the link.
                        isClosePrepared = true;
                        return true;
                    } else if (url.contains("openTargetPage")) {
                        String packageName = uri.getQueryParameter("packageName");
                        String activities = uri.getQueryParameter("activities");
                        // Opens the named activities only when the app is installed and the list
                        // is not empty; any failure shows a toast.
                        if (AppUtil.isAppInstalled(context, packageName) && !TextUtils.isEmpty(activities) && AppUtil.openActivity(context, packageName, activities)) {
                            return true;
                        } else {
                            ToastUtil.showShort(context, "应用打开失败，请手动打开");
                            return true;
                        }
                    } else if (url.contains("openMiniProgram")) {
                        MiniProgramUtil.openMiniProgram(url, context);
                        return true;
                    }else if (url.contains("shareMiniProgram")) {
                        MiniProgramUtil.shareMiniProgram(activity, url);
                        return true;
                    }  else if ("capItemClick".equals(uri.getHost())) {
                        // On API 21 and later, when usage stats are supported but not granted,
                        // permission is asked first; openCpaPage runs whatever the answer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && AppUtil.isUsageStatsSupported(activity) && !AppUtil.hasUsagePermission(activity)) {
                            shouguanUtil.requestUsagesPermission(new ShougunaUtil.IrequestUsagesPermissionResult() {
                                @Override
                                public void onResult(boolean agree) {
                                    openCpaPage(uri, url);
                                }
                            });
                            return true;
                        } else {
                            openCpaPage(uri, url);
                            return true;
                        }
                    } else if ("cpaDetailClick".equals(uri.getHost())) {
                        String packageName = cpaParamReader.getString(uri, "package_name");
                        // An installed app is launched and its task opened; otherwise the download
                        // detail page is opened.
                        if (AppUtil.isAppInstalled(context, packageName)) {
                            AppUtil.launchApp(context, packageName);
                            TaskManager.getInstance(context).openTask(activity, cpaParamReader.parseAdInfo(uri), "1".equals(cpaParamReader.getString(uri, "isSignType"))?1:0);
                            return true;
                        } else {
                            cpaParamReader.openDownloadDetail(uri);
                            return true;
                        }
                    } else if (url.contains("loadNewPage")) {
                        // Loads the target in this WebView; an empty value is ignored but the link
                        // is still consumed.
                        String newPageUrl = cpaParamReader.getString(uri, "pageUrl");
                        if (!TextUtils.isEmpty(newPageUrl)) {
                            webView.loadUrl(newPageUrl);
                        }
                        return true;
                    } else if (url.contains("jumpNewPage")) {
                        String newUrl = cpaParamReader.getString(uri, "pageUrl");
                        String[] split = url.split("pageUrl=");
                        if (split.length > 1) {
                            newUrl = split[1];
                        }
                        boolean isNews = !"0".equals(cpaParamReader.getString(uri, "isnews"));
                        AsoWebViewActivity.openNewsTaskList(activity, newUrl, cpaParamReader.getString(uri, "title"), isNews ? 1 : 0, false);

                        return true;

                    } else if ("openApp".equals(uri.getHost())) {
                        String packageName = cpaParamReader.getString(uri, "packageName");
                        String downloadLink = cpaParamReader.getString(uri, "download_link");
                        String fileName = cpaParamReader.getString(uri, "apk_name");
                        if (TextUtils.isEmpty(packageName)) {
                            return true;
                        }
                        // The APK path is Downloads/external_files/<apk_name>.apk; an existing
                        // file is installed directly, otherwise a download starts whose progress
                        // arrives on pageHandler as arg1 == 4 messages.
                        if (!AppUtil.isAppInstalled(context, packageName)) {//未安装
                            if (!TextUtils.isEmpty(downloadLink)) {
                                apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                                        + File.separator + "external_files" + File.separator + fileName +".apk";
                                File file = new File(apkPath);
                                if (file.exists()) {
                                    AppUtil.installApk(activity, apkPath);
                                } else {
                                    try {
                                        ApkDownloadManager.getInstance(context).setHandler(pageHandler);
                                        ApkDownloadManager.getInstance(context).download(downloadLink, fileName, packageName);
                                    } catch (Exception e) {
                                        LogUtil.w("hyw","cpa DownloadManager Exception:" + e.getMessage());
                                    }
                                }
                            }
                            return true;
                        }
                        AppUtil.launchApp(context, packageName);
                    }
                    // Every mdtec link is consumed here, whether or not a branch matched.
                    return true;

                } else if (url.contains("mqqapi://microapp/open?")) {
                    String[] split = url.split("url=");
                    // Handled only when the URL splits into exactly two parts on "url="; component
                    // and selector are cleared and the browsable category added, so the intent
                    // goes only to browsable handlers.
                    if (split.length == 2) {
                        Intent intent;
                        try {
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }else if(url.contains("m.q.qq.com")){
                    // Loaded in this WebView and consumed.
                    webView.loadUrl(url);
                    return true;
                }
                // Other non-http schemes are handed to AppUtil and not loaded in the WebView.
                if (!url.startsWith("http")) {
                    AppUtil.openScheme(context, url);
                    return true;
                }
                // .apk links go to the external browser only when isApkDownloadEnabled is true.
                if (url.contains(".apk") && isApkDownloadEnabled) {
                    AppUtil.openBrowser(activity, url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        // Replaces the listener set in initHandlers; each download is handed to a browsable
        // ACTION_VIEW intent and failures are only logged.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    LogUtil.w("hyw","aso downloadListener startActivity Exception:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        // Both outcomes forward the raw string to the page's tb618Result as the JS argument.
        TaskManager.getInstance(context).setTb618Listener(new Tb618Listener() {
            @Override
            public void onSuccess(String pagePar) {
                LogUtil.d("CommonTaskFragment","doTaskSuccess");
                callH5Action(webView,"tb618Result(" + pagePar + ")");
            }

            @Override
            public void onFail(String message) {
                LogUtil.d("CommonTaskFragment","doTaskFail");
                callH5Action(webView,"tb618Result(" + message + ")");
            }
        });
    }

    /**
     * 打开cpa任务详情
     */
    public final void openCpaPage(Uri uri, String url) {
        // Nothing is reported or opened when AppUtil reports restriction.
        if (AppUtil.isRestricted()) {
            return;
        }
        TaskExecutor.execute(new ReportTask(context, cpaParamReader.getString(uri, "id"), Constants.POST_TYPE_DETAIL_SHOW, cpaParamReader.getString(uri, "from"), cpaParamReader.getString(uri, "package_name"), "1".equals(cpaParamReader.getString(uri, "isSignType"))?1:0));
        TaskExecutor.execute(new ReportTask(context, cpaParamReader.getString(uri, "id"), Constants.POST_TYPE_2WY_SHOW, cpaParamReader.getString(uri, "from"), cpaParamReader.getString(uri, "package_name"), "1".equals(cpaParamReader.getString(uri, "isSignType"))?1:0));
        // H5 tasks open in CpaWebActivity with the link, duration and price, and any other type
        // uses the reader's task detail page.
        if ("H5".equals(cpaParamReader.getString(uri, "type"))) {
            Intent intent = new Intent(context, CpaWebActivity.class);
            intent.putExtra(Constants.WEB_URL, cpaParamReader.getString(uri, "download_link"));
            intent.putExtra("uri", url);
            intent.putExtra("isH5DetailPage", true);
            int taskTime = cpaParamReader.getInt(uri, "duration");
            intent.putExtra("taskTime", taskTime);
            intent.putExtra("taskReward", cpaParamReader.getString(uri, "price"));
            intent.putExtra("taskType", 4);
            startActivity(intent);
        } else {
            cpaParamReader.openTaskDetail(uri);
        }
    }

    public boolean isApkDownloadEnabled;

    public final void initHandlers() {
        // Replaces the reader and helper made in onCreateView with new instances.
        cpaParamReader = new CpaParamReader(getActivity());
        shouguanUtil = new ShougunaUtil(getActivity());
        pageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // arg1 == 4 carries APK download progress: below 100 the bottom bar shows it, and
                // at 100 or more the bar hides and the file at apkPath is installed.
                if (msg.arg1 == 4) {
                    if (msg.what < 100) {
                        bottomLayout.setVisibility(View.VISIBLE);
                        bottomProgressBar.setProgress(msg.what);
                        progressText.setText("当前进度：" + msg.what + "%");
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                        AppUtil.installApk(context, apkPath);
                    }
                    return;
                }
                if (msg.what == 1) {
                    // Foreground poll: only the first top package is checked; when it is empty the
                    // poll stops, and when it is another app the poll continues without counting.
                    String packageName = AppUtil.getTopPackages(context)[0];
                    if (TextUtils.isEmpty(packageName)) {
                        return;
                    }
                    LogUtil.d("CommonTaskFragment","topPackage:" + packageName + "   mPackageName:" + CommonTaskFragment.this.packageName + "  taskTime:" + taskTime + "   diongTime:" + elapsedTime);
                    if (packageName.equals(CommonTaskFragment.this.packageName)) {
                        // Counts seconds the task app is in front; with taskTime 30 the thirtieth
                        // tick sets status 3 and stops the poll.
                        elapsedTime++;
                        if (elapsedTime == 1) {
                            LogUtil.d("CommonTaskFragment","打开任务");
                            // The open is reported only on the first counted second.
                            TaskReporter.report(context, 5, pageUrl, CommonTaskFragment.this.packageName);
                        }
                        if (taskTime <= elapsedTime) {//任务已完成
                            LogUtil.d("CommonTaskFragment","完成任务");
                            taskStatus = 3;
                            return;
                        } else {
                            taskStatus = 2;
                            remainTime = taskTime - elapsedTime;
                        }
                    }
                    Message message = Message.obtain();
                    message.what = 1;
                    // Reschedules itself every second until the task completes or the top package
                    // is empty.
                    sendMessageDelayed(message, 1000);
                }
            }
        };
        MiniProgramUtil.init(getActivity());
        // Sent on every initHandlers call, whatever the pageType.
        TaskExecutor.execute(new ReportTask(getActivity(), Constants.POST_TYPE_618_STATUS));
        // Replaced by the listener setupWebViewClient sets right after this.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
                Log.e("hyw","onDownloadStart22:" + url);
                startAdDownload(url);
            }
        });
    }

    public final void startAdDownload(String url) {
        // Does nothing until adInfo has been assigned.
        if (adInfo == null) {
            return;
        }
        adInfo.setDownloadUrl(url);
        apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + "external_files" + File.separator + adInfo.getApkName() + ".apk";
        // The task is opened and the progress handler set even when the app is already installed.
        TaskManager.getInstance(context).openTask(getActivity(), adInfo, 0);
        ApkDownloadManager.getInstance(context).setHandler(pageHandler);

        if (AppUtil.isAppInstalled(context, adInfo.getPackageName())) {
            return;
        }
        LogUtil.d("CommonTaskFragment","openAppUrlWithBrowser");
        if (!AppUtil.isAppInstalled(context, adInfo.getPackageName())) {
            // The browser is used only when the ad asks for it with "1".
            if ("1".equals(adInfo.getOpenWithBrowser())) {
                AppUtil.openBrowser(activity, adInfo.getUrl());
            }
        }
    }

    /**
     * Set by the prepareClosePage link.
     */
    public boolean isClosePrepared;


}
