/*
 * Shows a dialog built from an inflated layout and lets the caller wire that layout's views before
 * the dialog appears. dismissDialog closes it only when it is showing.
 */
package app.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A dialog showing one layout; the caller wires the layout's views when it opens.
 */
public class CustomDialog extends Dialog {

    public interface ViewConvertListener {
        void convertView(CustomDialog dialog, View view);
    }

    public CustomDialog(Activity activity) {
        super(activity);
    }

    public static CustomDialog showDialog(Activity activity, int layoutId, ViewConvertListener listener) {
        CustomDialog dialog = new CustomDialog(activity);
        // The layout is inflated with no parent, so the root view's layout_width and layout_height
        // are not applied.
        View view = activity.getLayoutInflater().inflate(layoutId, null);
        dialog.setContentView(view);
        // The listener runs before show and receives the dialog, so it can bind views and set up
        // buttons that dismiss it.
        listener.convertView(dialog, view);
        dialog.show();
        return dialog;
    }

    public void dismissDialog() {
        // Calling this on a dialog that is not showing does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
