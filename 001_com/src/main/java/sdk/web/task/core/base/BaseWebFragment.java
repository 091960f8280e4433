/*
 * Gives the task wall's pages one fragment base that sets up an X5 web view, exposes itself to the
 * page's script as mdtec, and runs page calls and toasts on the right thread. Image picking for a
 * page's file input goes through a system chooser, and its result is handed to whichever upload
 * callback the web client stored.
 */
package sdk.web.task.core.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * Base of the task wall's pages: the web view's settings and its JavaScript bridge (the fragment itself,
 * as window.mdtec), calls into the page, messages, and the page's file chooser.
 */
public class BaseWebFragment extends Fragment {
    private static final int FILE_CHOOSER = 10;

    public ValueCallback<Uri[]> uploadCallbackAboveL;
    public ValueCallback<Uri> uploadMessage;

    /** Calls a function of the page, from any thread. */
    public void callH5Action(WebView webView, String action) {
        if (webView != null) {
            // post runs the script on the view's thread, so bridge calls arriving on other threads
            // can use this; the script's result is ignored.
            webView.post(() -> webView.evaluateJavascript(action, null));
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initWebSettingForX5(WebView webView, ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A maximum of 100 matches the 0 to 100 page progress a web view reports.
        progressBar.setMax(100);
        webView.addJavascriptInterface(this, "mdtec");
    }

    public void showProxyDialog() {
        new AlertDialog.Builder(requireActivity()).setMessage("检测到网络代理，请关闭代理后再做任务").setPositiveButton("知道了", null).show();
    }

    /** Shows a message, from any thread. */
    public void showMessage(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The fragment may be detached by the time the post runs; then the message is dropped.
            if (getContext() != null) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void openFileChooseProcess() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER);
    }

    public void openFileChooserBelow5() {
        openFileChooseProcess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FILE_CHOOSER) {
            return;
        }
        // A cancelled pick or an empty result gives null, which is still delivered, so each stored
        // callback is answered once and then cleared for the next chooser.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (uploadCallbackAboveL != null) {
            uploadCallbackAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
            uploadCallbackAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
    }
}
