/*
 * Extends the reward dialog with a line for the activation reward or the activated state, and with
 * a second cancel listener.
 */
package sdk.web.task.core.dialog;

import android.app.Activity;

import com.drabevia.sdk.mduisdk.R;

import sdk.web.task.core.BaseDialog;

/**
 * The reward of a download task, with the further reward for activating the app.
 */
public class TaskRewardDialog extends BaseDialog {

    public interface OnCancelClickListener {
        void onCancel();
    }

    private OnCancelClickListener cancelListener;

    public TaskRewardDialog(Activity activity, String reward, String unit) {
        super(activity, reward, unit);
    }

    @Override
    protected void onCanceled() {
        // The base listener hears the cancel first, then the extra cancel listener.
        super.onCanceled();
        if (cancelListener != null) cancelListener.onCancel();
    }

    public void setActivateReward(String reward) {
        // The reward is formatted into the mdtec_activate_reward string resource.
        showExtra(getContext().getString(R.string.mdtec_activate_reward, reward));
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        cancelListener = listener;
    }

    /** Tells that the app is activated and its reward given. */
    public void showActivated(OnCancelClickListener listener) {
        // Uses plain show, so any click listener from an earlier show stays in place.
        cancelListener = listener;
        showExtra(getContext().getString(R.string.mdtec_activated));
        show();
    }
}
