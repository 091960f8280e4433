package app.update.callback;

public interface ProgressListener {

    void onProgress(int progress);

    public void onFinish();

    public void onStart();

}
