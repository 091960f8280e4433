package app.update.callback;

public interface UpdateDialog {

    void show(TaskHandle taskHandle);

    void dismiss();
}
