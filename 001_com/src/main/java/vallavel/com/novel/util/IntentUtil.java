/*
 * Builds the reader's intents: a view intent for a deep link, or a video ad or browser page
 * started for a result from a fragment. Both result screens get the page's callback name as an
 * extra, so the result intent can carry it back, as VideoAdActivity does by returning its own
 * starting intent. The request codes 301 and 302 tell the two results apart.
 */
package vallavel.com.novel.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.dorrivik.guagua.utils.browser.BaseBrowserActivity;

import vallavel.com.novel.video.VideoAdActivity;

/**
 * The reader's screens: a video ad or a page, each opened for a result that carries the page's callback back.
 */
public class IntentUtil {

    public static final int REQUEST_VIDEO_AD = 301;
    public static final int REQUEST_PAGE = 302;

    public static boolean openDeepLink(Activity activity, String deepLink) {
        try {
            // NEW_TASK lets the target run in its own task; any failure, such as no app handling
            // the URI, returns false instead of throwing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void startVideoAd(Fragment fragment, String params, String callback) {
        // Started from the fragment, so the result comes back to that fragment's onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), VideoAdActivity.class)
                .putExtra("params", params).putExtra("callback", callback), REQUEST_VIDEO_AD);
    }

    public static void openPage(Fragment fragment, String url, String callback) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), BaseBrowserActivity.class)
                .putExtra("url", url).putExtra("callback", callback), REQUEST_PAGE);
    }
}
