// Stand-in for the Tencent X5 web view (not served): Android's own WebView, which takes the X5 clients and listeners below.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) { super(context); }

    public WebView(Context context, AttributeSet attrs) { super(context, attrs); }
}
