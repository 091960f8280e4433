/*
 * Shows a CPA task's reward with BaseDialog's layout and buttons, adding nothing of its own.
 */
package sdk.web.task.core.dialog;

import android.app.Activity;

import sdk.web.task.core.BaseDialog;

/**
 * The reward of a finished CPA task.
 */
public class CpaRewardDialog extends BaseDialog {
    public CpaRewardDialog(Activity activity, String reward, String unit) {
        super(activity, reward, unit);
    }
}
