/*
 * Checks whether a URL belongs to the app scheme, and launches screens either as VIEW intents
 * limited to this app's package or directly as the browser or a native activity. The scheme
 * openers share one pattern: parse the URL, check its scheme, build the intent, and start it only
 * when IntentChecker.canHandle accepts it. A non-negative request code starts the screen for
 * result, while a negative one starts it plainly. The direct launchers use request code 240 and
 * log failures instead of throwing.
 */
package app.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dorrivik.guagua.utils.browser.BaseBrowserActivity;

import app.util.IntentChecker;
import com.blankj.utilcode.util.LogUtils;

/**
 * 处理自定义scheme
 */
public class SchemeRouter {

    public static boolean isAppScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String curSchemeName = uri.getScheme();
        String curHostName = uri.getHost();
        return TextUtils.equals(SchemeConstants.schemeName, curSchemeName)
                && TextUtils.equals(SchemeConstants.hostName, curHostName);

    }

    /**
     * 支持 Activity 上的 Resutl 回调
     *
     * @param requestCode 如果需要处理回调的result，就需要这个code
     */
    public static boolean openSchemeForResult(Activity activity, String url, Bundle bundle, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (!SchemeConstants.schemeName.equals(uri.getScheme())) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setPackage limits resolution to this app's own activities.
        intent.setPackage(activity.getPackageName());

        if (null != bundle) {
            intent.putExtras(bundle);
        }

        // When the check rejects the intent, nothing is started and false is returned.
        if (IntentChecker.canHandle(activity, intent)) {
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * context、fragment、requestCode都需要的接口
     */
    public static boolean openSchemeWithFragment(Context context, Fragment fragment, String url, Bundle bundle, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (!SchemeConstants.schemeName.equals(uri.getScheme())) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(context.getPackageName());

        if (null != bundle) {
            intent.putExtras(bundle);
        }

        if (IntentChecker.canHandle(context, intent)) {
            if (requestCode >= 0) {
                // A fragment receives the result in its own onActivityResult. Without a fragment
                // the context must be an Activity; otherwise nothing starts, yet true is still
                // returned.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            } else {
                context.startActivity(intent);
            }
            return true;
        }
        return false;
    }


    /**
     * 默认启动url
     */
    public static boolean openSchemeDefault(Context context, String url) {
        // -1 selects a plain startActivity with no fragment and no extras.
        return openSchemeWithFragment(context, null, url, null, -1);
    }

    public static void openJump(Context context, Bundle options) {
        try {
            Intent intent = new Intent(context, BaseBrowserActivity.class);
            intent.setPackage(context.getPackageName());
            // The cast to Activity throws for any other context; the exception is logged and
            // nothing opens.
            intent.putExtras(options);
            ((Activity)context).startActivityForResult(intent, 240);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 内嵌启动Native
     */
    public static void openNative(Context context, Class<?> clazz, Bundle options) {
        try {
            Intent intent = new Intent(context, clazz);
            if (null != options) {
                intent.putExtras(options);
            }
            // CLEAR_TOP reuses an instance already in the back stack and finishes the activities
            // above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Only a browser host starts the screen for result, with code 240; other contexts
            // start it normally.
            if (context instanceof BaseBrowserActivity) {
                ((BaseBrowserActivity) context).startActivityForResult(intent, 240);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
