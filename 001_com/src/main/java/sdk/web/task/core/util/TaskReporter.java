/*
 * Sends GET requests to the task server, with the device token and the session token as headers.
 * finishTask and report queue the request on TaskExecutor; send itself blocks, and its callback
 * runs on the sending thread, not the main one.
 */
package sdk.web.task.core.util;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network.config.NetworkConfig;
import app.util.UserSession;
import sdk.web.task.core.RequestCallback;
import sdk.web.task.core.TaskExecutor;
import sdk.web.task.core.url.UrlBuilder;

/**
 * Reports to the task server for the signed-in account. Its replies are {code,msg,data}; data, the task
 * server's answer, goes to the callback as JSON text.
 */
public class TaskReporter {

    public static void finishTask(Context context, String taskId, RequestCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("taskId", taskId);
        TaskExecutor.execute(() -> send("task/finish", params, callback));
    }

    /** A step of a task done outside the wall (3 page left, 4 app installed, 5 app opened). */
    public static void report(Context context, int step, String pageUrl, String packageName) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("step", String.valueOf(step));
        params.put("pageUrl", pageUrl);
        params.put("packageName", packageName);
        TaskExecutor.execute(() -> send("task/report", params, null));
    }

    public static void send(String path, Map<String, String> params, RequestCallback callback) {
        try {
            // Builds base, path and ?, then each non-null pair with its value encoded as UTF-8 and
            // followed by &: path task/finish with taskId 7 gives task/finish?taskId=7&.
            StringBuilder url = new StringBuilder(UrlBuilder.base()).append(path).append('?');
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    url.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestProperty("deviceToken", NetworkConfig.getAppConfig().getDeviceToken());
            connection.setRequestProperty("token", UserSession.getToken());
            try (InputStream in = connection.getInputStream()) {
                JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // Without a callback the reply is read but ignored, and any error is swallowed.
                if (callback == null) {
                    return;
                }
                if (reply.optInt("code") == 0) {
                    // opt gives null when data is absent, which String.valueOf turns into the text
                    // null; an object becomes its JSON text.
                    callback.onSuccess(String.valueOf(reply.opt("data")));
                } else {
                    callback.onFailure(reply.optString("msg"));
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                // Network, HTTP status and JSON failures all end here, and the message may be
                // null.
                callback.onFailure(e.getMessage());
            }
        }
    }
}
