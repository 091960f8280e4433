package base.util;

import android.view.View;

/**
 * Keeps a clicked view from taking another click for a second.
 */
public class ClickUtil {
    public static void preventRepeat(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000);
    }
}
