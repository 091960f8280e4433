/*
 * Shows a tip dialog from the dialog_tip layout with the base_dialog_theme style. Cancel only
 * closes it. Confirm closes it and then calls the registered callback.
 */
package app.common.core.util.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dorrivik.wtjs.R;

/**
 * A tip with a title (tv_title), a line (tv_title2) and cancel/confirm buttons; confirm closes it and
 * tells the callback.
 */
public class TipDialog extends Dialog {
    public interface ConfirmCallback {
        void confirm();
    }

    private ConfirmCallback confirmCallback;

    public TipDialog(Context context) {
        super(context, R.style.base_dialog_theme);
        setContentView(R.layout.dialog_tip);
        // Cancel never reaches the callback.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the callback works with the tip
            // already gone. With no callback set, confirm behaves like cancel.
            dismiss();
            if (confirmCallback != null) {
                confirmCallback.confirm();
            }
        });
    }

    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }
}
