// Stand-in for the Bugly crash reporter (not served): only the web-view interface that the app adapts to.
package com.tencent.bugly.crashreport;

import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;

public class CrashReport {

    public interface WebViewInterface {
        void setJavaScriptEnabled(boolean enabled);
        CharSequence getContentDescription();
        void addJavascriptInterface(H5JavaScriptInterface h5JavaScriptInterface, String name);
        String getUrl();
        void loadUrl(String url);
    }
}
