/*
 * A JavaScript-enabled web view that forwards each postMessage call as a Bundle to a Handler
 * supplied from outside. It records where the last touch went down, and returns results by running
 * a named JavaScript function. setJsHandler must run before the page posts, because postMessage
 * uses the handler directly.
 */
package vallavel.com.novel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

/**
 * The reader's web view. The page calls window.novel.postMessage(method, params, callback); each call goes to the
 * bridge handler as a message. It keeps the last touch point for the ad trackers.
 */
@SuppressLint("SetJavaScriptEnabled")
public class XwebView extends WebView {

    private Handler handler;
    private int touchX;
    private int touchY;

    public XwebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new JsInterface(), "novel");
    }

    public class JsInterface {
        @JavascriptInterface
        public void postMessage(String method, String params, String callback) {
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            bundle.putString("params", params);
            bundle.putString("callback", callback);
            // Sending through the handler moves the call onto the handler's own looper thread; the
            // receiver reads the keys method, params and callback.
            Message message = handler.obtainMessage();
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    public void setJsHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down position is kept, in view pixels truncated to int; the event still goes on
        // to the web view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }

    public int getTouchX() {
        return touchX;
    }

    public int getTouchY() {
        return touchY;
    }

    /**
     * The page's timers and media pause while an ad plays over it.
     */
    public void onAdStart() {
        onPause();
    }

    public void onAdEnd() {
        onResume();
    }

    public void invokeCallback(String callback, String result) {
        // For example, callback cb with result ok loads javascript:cb('ok'); the result is placed
        // between single quotes as given.
        loadUrl(String.format("javascript:%s('%s')", callback, result));
    }
}
