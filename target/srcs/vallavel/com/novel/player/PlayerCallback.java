package vallavel.com.novel.player;

public interface PlayerCallback {

    void onPlayStart();

    void onWindowModeChanged(boolean full);

    void onPause();

    void onComplete();

    void onError();
}
