// Stand-in for the X5 chrome client (not served): Android's WebChromeClient, handing progress and file choosing on with the X5 types.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) { return false; }

    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {}

    public void onProgressChanged(WebView view, int newProgress) {}

    @Override
    public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback, FileChooserParams params) {
        return onShowFileChooser((WebView) view, (ValueCallback<Uri[]>) callback::onReceiveValue, params);
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) { onProgressChanged((WebView) view, newProgress); }
}
