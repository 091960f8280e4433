package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.dorrivik.wtjs.R;

/**
 * One loading dialog at a time, shown over an activity until dismissed.
 */
public class LoadingUtils {
    private static Dialog dialog;

    public static void show(Activity activity) {
        dismiss();
        dialog = new Dialog(activity, R.style.base_dialog_theme);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
