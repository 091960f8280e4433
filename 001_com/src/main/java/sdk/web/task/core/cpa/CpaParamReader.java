/*
 * Turns the query of a CPA link into task fields and opens the task's download or detail page in
 * CpaWebActivity, titled by the link's title; release clears the shared CPA result.
 */
package sdk.web.task.core.cpa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.drabevia.sdk.mduisdk.CpaWebActivity;
import com.drabevia.sdk.mduisdk.common.AdInfo;

import sdk.web.task.core.AppInfoHolder;
import sdk.web.task.core.Constants;

/**
 * Reads a CPA task from the parameters of its mdtec:// link, and opens its pages.
 */
public class CpaParamReader {
    private final Activity activity;

    public CpaParamReader(Activity activity) {
        this.activity = activity;
    }

    public String getString(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        // A missing key reads as an empty string, so callers never get null.
        return value == null ? "" : value;
    }

    public int getInt(Uri uri, String key) {
        try {
            // A missing or non-numeric value, such as "abc" or "1.5", gives 0.
            return Integer.parseInt(getString(uri, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public AdInfo.AdItem parseAdInfo(Uri uri) {
        // Query keys are passed in this order: package_name, apk_name, download_link, pageUrl,
        // open_with_browser; each absent one comes through as an empty string.
        return new AdInfo.AdItem(getString(uri, "package_name"), getString(uri, "apk_name"), getString(uri, "download_link"),
                getString(uri, "pageUrl"), getString(uri, "open_with_browser"));
    }

    /** The download page of an app not yet installed. */
    public void openDownloadDetail(Uri uri) {
        open(uri, getString(uri, "download_link"));
    }

    public void openTaskDetail(Uri uri) {
        open(uri, getString(uri, "pageUrl"));
    }

    private void open(Uri uri, String url) {
        activity.startActivity(new Intent(activity, CpaWebActivity.class).putExtra(Constants.WEB_URL, url)
                .putExtra(Constants.WEB_TITLE, getString(uri, "title")));
    }

    /** Forgets the last CPA result once the wall has taken it, or when the user leaves for a task. */
    public void release() {
        AppInfoHolder.set(null);
    }
}
