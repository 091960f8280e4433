/*
 * Events a video player reports to its host: start, pause, completion, mute change and close
 * click.
 */
package vallavel.com.novel.player;

public interface PlayerCallback {

    void onVideoStart();

    void onMuteChanged(boolean muted);

    void onVideoPause();

    void onVideoComplete();

    void onCloseClick();
}
