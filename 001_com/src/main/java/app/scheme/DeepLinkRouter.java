/*
 * Turns the app-scheme URI carried by an incoming intent into a screen launch, choosing the action
 * by the URI path. routeTable maps short names to activity classes and is shared statically. It
 * must be filled before dispatch runs, as UrlLauncher's static block does for "home". Query
 * parameters of the URI are copied into the launched screen's extras as strings.
 */
package app.scheme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.util.ParsedUrl;
import app.util.UrlParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeepLinkRouter {

    /**
     * Whitelist of launchable activities: /native looks up names as keys, and /native_no_params
     * accepts only classes that appear as values.
     */
    public static Map<String, Class<?>> routeTable = new HashMap<>();

    public static DeepLinkRouter instance = new DeepLinkRouter();


    public static DeepLinkRouter getInstance() {
        return instance;
    }

    /**
     * 路由分发自定义schéma
     */
    public boolean dispatch(Activity activity, Intent intent) {
        // Returns false when there is no data URI, the path is empty, or the URI lies outside the
        // app scheme and host. true comes only from the /jump branch, even when /native has
        // launched a screen.
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }

        String url = uri.toString();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (!SchemeRouter.isAppScheme(url)) {
            return false;
        }

        ParsedUrl parsedUrl = UrlParser.parse(url);
        Set<String> queryKeys = parsedUrl.getParamNames();
        // 通用检查的标识
        boolean needLogin = TextUtils.equals("1",
                parsedUrl.getParam("need_login"));
        boolean needYKLogin = TextUtils.equals("1",
                parsedUrl.getParam("need_yk_login"));

        //打开自定义连接
        if (TextUtils.equals("/jump", path)) {
            // If the url parameter is absent, openJump receives a null "url" extra.
            String openUrl = parsedUrl.getParam("url");
            Log.e("url", String.valueOf(openUrl));
            Bundle options = new Bundle();
            options.putString("url", openUrl);
            SchemeRouter.openJump(activity, options);
            return true;
        } else if (TextUtils.equals("/native", path)) {
            // 某个Activity
            String activityName = parsedUrl.getParam("name");
            Bundle options = new Bundle();
            Class<?> cls = routeTable.get(activityName);
            if (cls == null) {
                return false;
            }
            if (queryKeys != null) {
                // Every parameter except name becomes a string extra, so ?name=home&tab=2 launches
                // the home entry with the extra tab=2.
                for (String key : queryKeys) {
                    if (key.equals("name")) {
                        continue;
                    }
                    options.putString(key, parsedUrl.getParam(key));
                }
            }
            SchemeRouter.openNative(activity, cls, options);
        } else if (TextUtils.equals("/native_no_params", path)) {
            // 某个Activity
            String activityName = parsedUrl.getParam("a_name");
            Bundle options = new Bundle();
            try {
                // a_name is appended without a separator, so it must start with a dot; for
                // example, ".home.HomeActivity" gives com.dorrivik.guagua.home.HomeActivity.
                Class<?> cls = Class.forName("com.dorrivik.guagua" + activityName);
                // Only classes already registered in routeTable may be started. An unknown class
                // name throws in forName and also yields false.
                if (!routeTable.containsValue(cls)) {
                    return false;
                }
                if (queryKeys != null) {
                    // Unlike the /native branch, a_name itself is copied into the extras too.
                    for (String key : queryKeys) {
                        options.putString(key, parsedUrl.getParam(key));
                    }
                }
                SchemeRouter.openNative(activity, cls, options);
            } catch (Exception e) {
                return false;
            }
        } else if (TextUtils.equals("/home", path)) {
            // 跳转到主界面
            return false;
        }
        return false;
    }
}
