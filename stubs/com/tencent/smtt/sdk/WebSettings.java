// Stand-in for the X5 web settings (not served): the X5 WebView here is Android's, whose getSettings() gives android.webkit.WebSettings; this name only has to exist.
package com.tencent.smtt.sdk;

public class WebSettings {
}
