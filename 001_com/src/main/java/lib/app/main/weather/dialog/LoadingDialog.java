/*
 * Shows a plain progress spinner in a dialog that a back press cannot close, so whoever shows it
 * must also dismiss it.
 */
package lib.app.main.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while the weather page locates the user.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
