package app.update.callback;

public interface CancelCallback {

    void onCancel();
}
