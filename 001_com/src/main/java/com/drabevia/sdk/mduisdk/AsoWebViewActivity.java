package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import sdk.web.task.core.Constants;

/**
 * A task page of the wall (news list, article, outside task) in its own screen.
 */
public class AsoWebViewActivity extends AppCompatActivity {
    protected WebView webView;

    public static void openNewsTaskList(Activity activity, String url, String title, int taskType, boolean isNeedIntercept) {
        activity.startActivity(new Intent(activity, AsoWebViewActivity.class).putExtra(Constants.WEB_URL, url).putExtra(Constants.WEB_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setTitle(getIntent().getStringExtra(Constants.WEB_TITLE));
        webView.loadUrl(getIntent().getStringExtra(Constants.WEB_URL));
    }

    @Override
    public void onBackPressed() {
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
