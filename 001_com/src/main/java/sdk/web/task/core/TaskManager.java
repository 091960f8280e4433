/*
 * Keeps one process-wide TaskManager that records the task last opened, reports its opening to the
 * task server as step 1, and relays 618 status answers to whichever listener is set.
 */
package sdk.web.task.core;

import android.app.Activity;
import android.content.Context;

import com.drabevia.sdk.mduisdk.common.AdInfo;

import sdk.web.task.core.util.TaskReporter;

/**
 * The task that the user opened last, and the listener of the 618 status.
 */
public class TaskManager {
    private static TaskManager instance;
    private Tb618Listener tb618Listener;
    private AdInfo.AdItem openedTask;

    /**
     * Creation is synchronized, so two threads cannot make two instances; the context is not kept.
     */
    public static synchronized TaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    /** Forgets the opened task once its reward is reported. */
    public void refresh() {
        openedTask = null;
    }

    public void openTask(Activity activity, AdInfo.AdItem adItem, int isSignType) {
        openedTask = adItem;
        TaskReporter.report(activity, 1, adItem.getUrl(), adItem.getPackageName());
    }

    public void setTb618Listener(Tb618Listener listener) {
        tb618Listener = listener;
    }

    /**
     * Each call gives a new callback that reads tb618Listener only when the answer arrives, so a
     * listener set after the report still hears it; with none set the answer is dropped, and it
     * arrives on the reporting thread.
     */
    RequestCallback tb618Callback() {
        return new RequestCallback() {
            @Override
            public void onFailure(String msg) {
                if (tb618Listener != null) tb618Listener.onFail(msg);
            }

            @Override
            public void onSuccess(String body) {
                if (tb618Listener != null) tb618Listener.onSuccess(body);
            }
        };
    }
}
