package app.util.dialog;

import android.content.Context;

import app.common.core.util.dialog.TipDialog;

/**
 * The tip that asks before the cache is cleared.
 */
public class ClearCacheDialog extends TipDialog {
    public ClearCacheDialog(Context context) {
        super(context);
    }

    public void setOnConfirm(Runnable onConfirm) {
        setConfirmCallback(onConfirm::run);
    }
}
