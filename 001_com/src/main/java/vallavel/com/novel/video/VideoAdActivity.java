/*
 * Builds the player and its controller in code, registers itself for the controller's events, and
 * sets the result before playing. Only the close click does anything; the other player events are
 * ignored.
 */
package vallavel.com.novel.video;

import android.app.Activity;
import android.os.Bundle;

import vallavel.com.novel.bean.ApiAdDownData;
import vallavel.com.novel.player.PlayerCallback;
import vallavel.com.novel.util.JsonUtil;

/**
 * Plays the page's own video ad (the videoUrl of its params) under the ad overlay. Closing it gives the request,
 * with the page's callback, back to the reader.
 */
public class VideoAdActivity extends Activity implements PlayerCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // params is the JSON that IntentUtil.startVideoAd put in; only videoUrl is used from it.
        ApiAdDownData ad = JsonUtil.getInstance().fromJson(getIntent().getStringExtra("params"), ApiAdDownData.class);
        NiceVideoPlayer player = new NiceVideoPlayer(this);
        VideoPlayerController controller = new VideoPlayerController(this);
        controller.setVideoAdCallback(this);
        player.setUp(ad.videoUrl);
        player.setController(controller);
        setContentView(player);
        // Set before playback, so any finish, including the back key, returns RESULT_OK with the
        // starting intent's params and callback extras.
        setResult(RESULT_OK, getIntent());
        player.start();
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onMuteChanged(boolean muted) {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onCloseClick() {
        // The only way this screen ends itself; the result set in onCreate goes back to the
        // caller.
        finish();
    }
}
