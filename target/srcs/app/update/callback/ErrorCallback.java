package app.update.callback;

import com.dorrivik.guagua.utils.update.UpdateError;

public interface ErrorCallback {

    void onError(UpdateError error);
}
