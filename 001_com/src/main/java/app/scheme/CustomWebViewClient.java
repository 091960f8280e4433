/*
 * Intercepts page navigation in the embedded WebView: app-scheme links are routed into the app,
 * payment-app links are handed to the system, and all other links load normally. Both
 * shouldOverrideUrlLoading overloads apply the same two checks in the same order, app scheme
 * first, so a URL that fits both is treated as an app link. Returning true stops the WebView from
 * loading the URL itself.
 */
package app.scheme;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

    /**
     * Activity that app-scheme links finish or launch from; it stays null when the constructor is
     * given null.
     */
    public Activity activity;

    public CustomWebViewClient(Activity targetActivity) {
        super();
        if (targetActivity != null) {
            activity = targetActivity;
        }
    }


    /**
     * 处理appScheme规则的url
     */
    public boolean handleAppScheme(final WebView view, String url) {

        if (SchemeRouter.isAppScheme(url)) {
            if ("/close".equals(Uri.parse(url).getEncodedPath())) {
                activity.finish();
            } else {
                SchemeRouter.openSchemeForResult(activity, url, null, 241);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);

    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (handleAppScheme(view, url)) {
            return true;
        }

        // contains finds these prefixes anywhere in the URL, not only as its scheme. If the
        // payment app is missing, startActivity throws; the error is logged and true is still
        // returned so the WebView does not try to load the scheme.
        if (url.contains("alipays://") || url.contains("weixin://") || url.contains("alipayqr://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (handleAppScheme(view, url)) {
            return true;
        }
        if (url.contains("alipays://") || url.contains("weixin://") || url.contains("alipayqr://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            // Exceptions from the default handling are logged and reported as handled, which
            // cancels the navigation.
            try {
                return super.shouldOverrideUrlLoading(view, request);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
    }
}
