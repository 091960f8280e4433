package app.scheme

import com.tencent.bugly.crashreport.CrashReport
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

/**
 * Adapts a nullable WebView to the crash reporter's interface; while webView is null every call
 * does nothing and the getters return null.
 */
class WebViewBridge(val webView: WebView?) : CrashReport.WebViewInterface {
    override fun setJavaScriptEnabled(enabled: Boolean) {
        webView?.settings?.javaScriptEnabled = enabled
    }

    override fun getContentDescription(): CharSequence? {
        return webView?.contentDescription
    }

    override fun addJavascriptInterface(h5JavaScriptInterface: H5JavaScriptInterface, name: String) {
        webView?.addJavascriptInterface(h5JavaScriptInterface, name)
    }

    override fun getUrl(): String? {
        return webView?.url
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }
}
