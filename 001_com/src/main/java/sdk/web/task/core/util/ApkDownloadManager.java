/*
 * Keeps one downloader per process whose download streams a URL into a file under the public
 * Downloads folder on a TaskExecutor thread. Progress goes through progress, which subclasses
 * override; here it posts a message to the handler set beforehand.
 */
package sdk.web.task.core.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sdk.web.task.core.TaskExecutor;

/**
 * Downloads an APK to Download/external_files/<name>.apk, telling the handler the percent done
 * (message what, with arg1 4); the handler installs it at 100.
 */
public class ApkDownloadManager {
    private static ApkDownloadManager instance;
    protected final Context context;
    private Handler handler;

    protected ApkDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ApkDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApkDownloadManager(context);
        }
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void download(String url, String fileName, String packageName) {
        // The path is fixed before the worker starts, and an existing file of that name is
        // overwritten.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "external_files" + File.separator + fileName + ".apk");
        TaskExecutor.execute(() -> {
            try {
                file.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                long total = connection.getContentLengthLong(), done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Percent is done*100/total, so 512 KB of a 2048 KB file gives 25; with an
                        // unknown length (total not above 0) no partial progress is sent, and 100
                        // is never sent from inside the loop.
                        if (total > 0 && done < total) progress((int) (done * 100 / total), file);
                    }
                }
                progress(100, file);
            } catch (Exception e) {
                // A failure is only logged, so no 100 message arrives and a partial file may
                // remain.
                LogUtil.w("ApkDownloadManager", "download failed: " + e.getMessage());
            }
        });
    }

    protected void progress(int percent, File file) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(percent, 4, 0));
        }
    }
}
