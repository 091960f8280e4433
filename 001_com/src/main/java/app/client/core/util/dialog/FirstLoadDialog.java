/*
 * Builds the first-launch dialog in code: a vertical layout with the notice text and one agree
 * button. The dialog cannot be cancelled, so the button is the only way out. A click only calls
 * the registered ConfirmListener, and closing the dialog is left to that listener.
 */
package app.client.core.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * First-launch notice: the user agreement and privacy policy, confirmed with one button.
 */
public class FirstLoadDialog extends Dialog {

    public interface ConfirmListener {
        void confirm();
    }

    private ConfirmListener confirmListener;

    public FirstLoadDialog(Context context) {
        super(context);
        // Back presses and outside touches do nothing, so the dialog stays up until code dismisses
        // it.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The padding is in raw pixels, not dp, so it looks smaller on dense screens.
        layout.setPadding(48, 48, 48, 48);
        TextView text = new TextView(context);
        text.setText("欢迎使用！请阅读《用户协议》和《隐私政策》，同意后开始使用。");
        layout.addView(text);
        Button agree = new Button(context);
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            // With no listener set, a click does nothing, and the click never dismisses the dialog
            // itself.
            if (confirmListener != null) {
                confirmListener.confirm();
            }
        });
        layout.addView(agree);
        setContentView(layout);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
