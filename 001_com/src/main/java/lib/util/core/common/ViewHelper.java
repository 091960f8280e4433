/*
 * Sizes views of the weather page, taking the status bar height from ScreenUtils.
 */
package lib.util.core.common;

import android.view.View;
import android.view.ViewGroup;

import app.weather.ui.ScreenUtils;

/**
 * View helpers of the weather page.
 */
public class ViewHelper {

    /** Gives a spacer view the status bar's height, so the content below starts under the bar. */
    public static void fitStatusBar(View view) {
        // The view must already have layout params, so call this after it is inflated into a
        // parent; otherwise params is null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }
}
