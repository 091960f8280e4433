package app.update.callback;

import java.io.File;

public interface FileCallback {

    void onFileReady(UpdateListener listener, String url, File file);
}
