/*
 * Builds the query of one task report at construction and sends it when run; since send blocks on
 * the network, run belongs on a worker such as TaskExecutor.
 */
package sdk.web.task.core;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import sdk.web.task.core.util.TaskReporter;

/**
 * One report to the task server: a task shown (with its ad id, source, package and sign type), or the 618 status,
 * whose answer goes to the TaskManager's 618 listener.
 */
public class ReportTask implements Runnable {
    private final Context context;
    private final Map<String, String> params = new LinkedHashMap<>();

    public ReportTask(Context context, int type) {
        // Keeps the application context, so a queued report does not hold an activity.
        this.context = context.getApplicationContext();
        params.put("type", String.valueOf(type));
    }

    public ReportTask(Context context, String adId, int type, String from, String packageName, int isSignType) {
        this(context, type);
        params.put("id", adId);
        params.put("from", from);
        params.put("packageName", packageName);
        params.put("isSignType", String.valueOf(isSignType));
    }

    @Override
    public void run() {
        RequestCallback listener = TaskManager.getInstance(context).tb618Callback();
        // Only a report of type 618 gets the callback; a null value such as a missing packageName
        // is dropped from the query by send.
        TaskReporter.send("task/report", params, "618".equals(params.get("type")) ? listener : null);
    }
}
