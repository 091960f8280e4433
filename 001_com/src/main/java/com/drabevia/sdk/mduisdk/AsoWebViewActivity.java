/*
 * Shows a task page in one of two ways. By default onCreate builds its own WebView and loads the
 * URL extra. With isOutsideTask set, onCreate only adds a CommonTaskFragment, and onPostCreate
 * then takes the fragment's webView, loads the URL into it and hands the task's extras to
 * openOutsideTask. Back navigation and onDestroy use whichever WebView ended up in webView.
 */
package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabevia.sdk.mduisdk.fragment.CommonTaskFragment;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import sdk.web.task.core.Constants;

/**
 * A task page of the wall (news list, article, outside task) in its own screen; an outside task runs in the
 * wall's CommonTaskFragment, which counts it and reports it finished.
 */
public class AsoWebViewActivity extends AppCompatActivity {
    protected WebView webView;
    private CommonTaskFragment task;

    /**
     * The intent carries no isOutsideTask flag, so the page opens in this activity's own WebView.
     */
    public static void openNewsTaskList(Activity activity, String url, String title, int taskType, boolean isNeedIntercept) {
        activity.startActivity(new Intent(activity, AsoWebViewActivity.class).putExtra(Constants.WEB_URL, url).putExtra(Constants.WEB_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(Constants.WEB_TITLE));
        if (getIntent().getBooleanExtra("isOutsideTask", false)) {
            // The 愉悦赚 page's fragment counts the pages read and the time stayed, then finishes the task.
            task = new CommonTaskFragment();
            Bundle args = new Bundle();
            args.putInt("pageType", 2);
            task.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, task).commit();
            // Returning here leaves webView null until onPostCreate fills it from the fragment.
            return;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A default WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(Constants.WEB_URL));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (task != null) {
            Intent intent = getIntent();
            webView = task.webView;
            task.webPageCount = 1; // the list page that opened the task, which the fragment counts as read
            webView.loadUrl(intent.getStringExtra(Constants.WEB_URL));
            // Missing extras arrive as 0 for the ints and as null for the strings.
            task.openOutsideTask(intent.getStringExtra(Constants.WEB_URL), intent.getStringExtra("taskId"), intent.getIntExtra("pageNum", 0),
                    intent.getIntExtra("needScroll", 0), intent.getIntExtra("time", 0), intent.getStringExtra("price2"),
                    intent.getIntExtra("url_monito", 0), intent.getStringExtra("title"));
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history before leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
