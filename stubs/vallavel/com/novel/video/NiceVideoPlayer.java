// Stand-in for the NiceVideoPlayer video player (outside code, not served): it plays nothing. Started, it tells its
// controller the video is prepared; it has no length, so the controller's countdown ends the video at once.
package vallavel.com.novel.video;

import android.content.Context;
import android.widget.FrameLayout;

import vallavel.com.novel.player.MediaControl;

public class NiceVideoPlayer extends FrameLayout implements MediaControl {
    private VideoPlayerController controller;
    private boolean playing;
    private int volume = 1;

    public NiceVideoPlayer(Context context) { super(context); }

    /**
     * The url is dropped; a real player keeps it as the source to play.
     */
    public void setUp(String url) {}

    public void setController(VideoPlayerController controller) {
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller);
    }

    public void start() {
        playing = true;
        controller.onPlayerStateChanged(2);
    }

    public void release() {
        playing = false;
        controller.reset();
    }

    @Override public boolean isPlaying() { return playing; }

    /**
     * Never paused here, unlike a real player.
     */
    @Override public boolean isPaused() { return false; }

    @Override public long getDuration() { return 0; }

    @Override public int getVolume() { return volume; }

    @Override public void setVolume(int volume) { this.volume = volume; }
}
