/*
 * Converts dp to pixels, either rounded through SizeUtils or as an exact float from the system
 * density.
 */
package app.ui.core.util.screen;

import android.content.res.Resources;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp to pixels at the screen's density: rounded to whole pixels, or exact (toPx).
 */
public class DensityUtils {
    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static float toPx(float dp) {
        // For example, at density 2.75, toPx(10) is 27.5, while dp2px(10) rounds it to 28.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
