/*
 * Entry points that open a URL or an incoming intent. The home screen is registered in
 * DeepLinkRouter's route table when the class is first initialized. App-scheme URLs go through
 * SchemeRouter, and all other URLs open in BaseBrowserActivity with the URL as the "url" extra.
 */
package app.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.utils.browser.BaseBrowserActivity;

public class UrlLauncher {


    static {
        // Runs once on class initialization, so the "home" route exists only after UrlLauncher has
        // been loaded.
        DeepLinkRouter.routeTable.put("home", HomeActivity.class);
    }

    /**
     * The launcher that takes the user to earn: it opens the app's home route.
     */
    public static UrlLauncher of(Activity activity) {
        // The activity argument is not kept; each call returns a new launcher.
        return new UrlLauncher();
    }

    public void launch(Context context) {
        context.startActivity(new Intent(context, DeepLinkRouter.routeTable.get("home")));
    }

    public static void handleIntent(Activity activity, Intent intent) {
        // 没有内容则不处理
        if (activity == null || intent == null) return;
        // setIntent runs first so that later getIntent calls in the activity see this intent; the
        // result of dispatch is ignored.
        activity.setIntent(intent);
        DeepLinkRouter.getInstance().dispatch(activity, intent);
    }


    /**
     * 直接跳转当前url 包括自定义scheme
     */
    public static void open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (SchemeRouter.isAppScheme(url)) {
            SchemeRouter.openSchemeDefault(context, url);
        } else {
            openBrowser(context, url);
        }
    }

    public static void openWithSource(Context context, String url, String from) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (SchemeRouter.isAppScheme(url)) {
            SchemeRouter.openSchemeDefault(context, url);
        } else {
            // Same as open, except that the browser also receives the given from value as an
            // extra.
            context.startActivity(new Intent(context, BaseBrowserActivity.class)
                    .putExtra("url", url).putExtra("from", from));

        }
    }

    /**
     * 启动浏览器
     */
    public static void openBrowser(final Context context, final String url) {
        context.startActivity(new Intent(context, BaseBrowserActivity.class)
                .putExtra("url", url));
    }
}
