/*
 * Keeps at most one non-cancelable loading dialog with a spinner in a static field. Every show
 * replaces any dialog still open, and dismiss clears the field.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * One loading dialog at a time, shown while a request or an ad loads.
 */
public class LoadingUtils {
    /**
     * The field keeps the last dialog, and with it its context, until dismiss is called.
     */
    private static Dialog dialog;

    public static void show(Context context) {
        // Closing the previous dialog first means two shows in a row leave only one spinner on
        // screen.
        dismiss();
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back presses do not close it, so only dismiss or hideLoading can.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showLoading(Activity activity) {
        show(activity);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was no longer showing.
        dialog = null;
    }

    public static void hideLoading() {
        dismiss();
    }
}
