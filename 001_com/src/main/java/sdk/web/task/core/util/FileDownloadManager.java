/*
 * Reuses ApkDownloadManager's download loop with its own singleton and its own handler field.
 * setHandler fills this class's field, and the progress override sends what=percent and starts
 * installation at 100.
 */
package sdk.web.task.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Downloads an APK for the task page: the handler hears the percent done (message what), and the APK
 * is installed once complete.
 */
public class FileDownloadManager extends ApkDownloadManager {
    private static FileDownloadManager instance;
    private Handler handler;

    private FileDownloadManager(Context context) {
        super(context);
    }

    public static synchronized FileDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloadManager(context);
        }
        return instance;
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void progress(int percent, File file) {
        if (handler != null) {
            // Here the message carries only the percent, with no arg1 as in the base class.
            handler.sendEmptyMessage(percent);
        }
        if (percent == 100) {
            // Installation starts an activity, so it is posted to the main thread from the
            // download worker.
            new Handler(Looper.getMainLooper()).post(() -> AppUtil.installApk(context, file.getAbsolutePath()));
        }
    }
}
