/*
 * Builds the shared reward dialog from a layout and routes its two buttons to one listener given
 * at show time; subclasses add a line below the reward or react to cancels.
 */
package sdk.web.task.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.R;

/**
 * A reward dialog: the reward and its unit, a confirm and a cancel button.
 */
public class BaseDialog extends Dialog {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    protected final TextView extraText;
    private OnDialogClickListener listener;

    public BaseDialog(Activity activity, String reward, String unit) {
        super(activity);
        setContentView(R.layout.mdtec_dialog_reward);
        ((TextView) findViewById(R.id.mdtec_reward)).setText(reward + unit);
        extraText = findViewById(R.id.mdtec_reward_extra);
        // Confirm only dismisses, which does not fire the cancel listener, so onCancel is not
        // heard after a confirm.
        findViewById(R.id.mdtec_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        findViewById(R.id.mdtec_cancel).setOnClickListener(v -> cancel());
        // The cancel button and a back press both cancel, which reaches onCanceled and so the
        // listener's onCancel.
        setOnCancelListener(dialog -> onCanceled());
    }

    protected void onCanceled() {
        if (listener != null) listener.onCancel();
    }

    public void show(OnDialogClickListener listener) {
        this.listener = listener;
        show();
    }

    protected void showExtra(String text) {
        extraText.setText(text);
        extraText.setVisibility(View.VISIBLE);
    }
}
