/*
 * Overlay for a video ad player: it inflates a layout holding volume, close, countdown, loading
 * and cover views plus two ad panels, a bottom one and an end-page one, and reacts to the state
 * codes passed to onPlayerStateChanged. The ad texts, image URL and visibility flag must be set
 * before the view is attached, because onAttachedToWindow fills the bottom panel from them. A
 * CountDownTimer built from the player's duration shows the remaining seconds, and when it runs
 * out while the player is playing or paused it triggers the completion handling itself. Clicks go
 * through onClick to volume toggling, the close callback or the ad click listener.
 */
package vallavel.com.novel.video;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vallavel.com.novel.R;
import vallavel.com.novel.player.MediaControl;
import vallavel.com.novel.player.PlayerCallback;
import vallavel.com.novel.utils.DebugLog;
import vallavel.com.novel.util.FeatureGate;
import vallavel.com.novel.util.ImageLoader;

/**
 * 视频播放器视频悬浮布局和视频相关回调
 */
public class VideoPlayerController extends FrameLayout implements View.OnClickListener {
    /**
     * 视频播放器功能广告点击
     */
    public interface AdClickListener {
        /**
         * Called from onClick for either download button, and only when FeatureGate.isEnabled()
         * returns true.
         */
        void onAdClick();
    }

    public Context context;
    public ImageView volumeIcon;
    public ImageView closeIcon;
    public TextView timeText;
    public LinearLayout loadingLayout;
    public LinearLayout closeLayout;
    public TextView remainingTimeText;
    public ImageView coverImage;

    public RelativeLayout bottomAdLayout;
    public ImageView adLogo;
    public TextView adTitleView;
    public TextView adContentView;
    public TextView downloadButton;

    public LinearLayout endAdLayout;
    public ImageView endAdLogo;
    public TextView endAdTitleView;
    public TextView endAdContentView;
    public TextView endDownloadButton;

    /**
     * Flipped only by toggleVolume, so it reflects this overlay's toggle rather than volume
     * changes made elsewhere.
     */
    public boolean muted;     // 是否静音
    /**
     * Volume read from the player just before muting, and restored when unmuting.
     */
    public int savedVolume = 0;
    public MediaControl player;
    /**
     * Null whenever no countdown is running, because cancelCountDown clears it after cancelling.
     */
    public CountDownTimer countDownTimer;
    public long remainingMillis; // 暂停时剩余的倒计时

    /**
     * Read in onAttachedToWindow and in the completion case to decide whether the ad panels are
     * shown.
     */
    public boolean adVisible;
    public String imgUrl,adTitleText,adDescText,adBtnText;
    public PlayerCallback videoAdCallback;             // 视频播放器功能回调
    public AdClickListener adClickListener;

    public VideoPlayerController(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // The layout is attached to this view, so the lookups below search inside it; a missing id
        // for the three views given listeners would make setOnClickListener throw
        // NullPointerException.
        LayoutInflater.from(this.context).inflate(R.layout.vallavel_tx_video_palyer_controller, this, true);
        volumeIcon = findViewById(R.id.iv_volume);//音量开关
        closeIcon = findViewById(R.id.iv_close);//关闭按钮
        timeText = findViewById(R.id.tv_time);//倒计时
        loadingLayout = findViewById(R.id.loading);//加载布局
        closeLayout = findViewById(R.id.ll_close);//关闭布局 ，控制点击权限
        remainingTimeText = findViewById(R.id.tv_time_1);//剩余时间
        coverImage = findViewById(R.id.iv_bg_video);//背景图片
        bottomAdLayout = findViewById(R.id.rl_bottom_ad);//广告布局

        adLogo = findViewById(R.id.iv_ad_logo);//广告左边的logo
        adTitleView = findViewById(R.id.tv_ad_title);//广告标题
        adContentView = findViewById(R.id.tv_ad_content);//广告内容
        downloadButton = findViewById(R.id.btn_download);//广告点击按钮

        endAdLayout = findViewById(R.id.rl_end_ad);//结束页广告布局
        endAdLogo = findViewById(R.id.end_iv_ad_logo);//结束页广告logo
        endAdTitleView = findViewById(R.id.end_tv_ad_title);//结束页广告标题
        endAdContentView = findViewById(R.id.end_tv_ad_content);//结束页广告内容
        endDownloadButton = findViewById(R.id.end_btn_download);//结束页广告按钮

        volumeIcon.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        // The end-page button gets its listener only when the completion case shows that panel.
        downloadButton.setOnClickListener(this);
    }

    public void setNiceVideoPlayer(MediaControl player) {
        this.player = player;
    }

    /**
     * @param videoAdCallback 视频信息回调
     */
    public void setVideoAdCallback(PlayerCallback videoAdCallback) {
        this.videoAdCallback = videoAdCallback;
    }

    /**
     * 设置是否显示广告
     */
    public void setAdVisible(boolean adVisible) {
        this.adVisible = adVisible;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setAdTitle(String adTitle) {
        this.adTitleText = adTitle;
    }

    public void setAdDesc(String adDesc) {
        this.adDescText = adDesc;
    }

    public void setAdBtnText(String adBtnText) {
        this.adBtnText = adBtnText;
    }

    public void setAdClickListener(AdClickListener callback) {
        this.adClickListener = callback;
    }

    /**
     * An exception from setting the texts or loading the logo is logged and swallowed, so attach
     * and completion handling carry on.
     */
    public final void loadAdInfo(TextView tvAdTitle, TextView tvContent, ImageView ivAdLogo) {
        try {
            tvAdTitle.setText(this.adTitleText);
            tvContent.setText(this.adDescText);
            // 加载广告logo
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.init(context);
            imageLoader.load(imgUrl, ivAdLogo, R.drawable.vallavel_logo);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 显示底部广告
        if (adVisible) {
            bottomAdLayout.setVisibility(View.VISIBLE);
            // Both buttons get their text now, so the end panel is ready when playback completes.
            downloadButton.setText(adBtnText);
            endDownloadButton.setText(adBtnText);
            loadAdInfo(adTitleView, adContentView, adLogo);
        }
    }

    public void reset() {
        cancelCountDown();
    }

    // 切换静音
    public final void toggleVolume() {
        // player must have been set through setNiceVideoPlayer first; it is used here without a
        // null check.
        DebugLog.debug("" + player.getVolume());
        if (!muted) { //前面没有静音
            muted = true;
            // The volume is saved before setVolume(0); reading it afterwards would store 0 and
            // unmuting would stay silent. E.g. volume 7 is saved, 0 is set, and 7 is restored
            // later.
            savedVolume = player.getVolume();
            player.setVolume(0);
            volumeIcon.setImageResource(R.drawable.vallavel_icon_volume_close);
            if (videoAdCallback != null) {
                videoAdCallback.onMuteChanged(true);
            }
        } else { // 前面有静音
            muted = false;
            player.setVolume(savedVolume);
            volumeIcon.setImageResource(R.drawable.vallavel_icon_volume);
            if (videoAdCallback != null) {
                videoAdCallback.onMuteChanged(false);
            }
        }
    }

    // 显示loading界面
    public void showLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(VISIBLE);
        }
    }

    // 视频播放事件改变
    public void onPlayerStateChanged(int playerState) {
        // Codes other than the five listed are ignored.
        switch (playerState) {
            case 2:
                DebugLog.debug("");
                if (videoAdCallback != null) {
                    videoAdCallback.onVideoStart();
                }
                if (null != loadingLayout) {
                    loadingLayout.setVisibility(View.GONE);
                }
                // Clearing the saved remainder makes this case count down from the full duration
                // instead of resuming.
                remainingMillis = 0;
                startCountDown();
                break;
            case -1:
                DebugLog.debug("");
                // These cases resume from remainingMillis when it is positive, since it still
                // holds the last tick's value.
                startCountDown();
                break;
            case 3:
                DebugLog.debug("");
                startCountDown();
                break;
            case 4:
                DebugLog.debug("");
                // Cancelling keeps remainingMillis at the last tick, so a later start resumes from
                // there.
                cancelCountDown();
                if (videoAdCallback != null) {
                    videoAdCallback.onVideoPause();
                }
                break;
            case 7: // 完成
                DebugLog.debug("");
                // Reached from the player or from the countdown's onFinish; the bottom panel is
                // swapped for the end panel only when ads are enabled.
                if (adVisible) {
                    // 显示结束页广告
                    bottomAdLayout.setVisibility(View.GONE);
                    endAdLayout.setVisibility(View.VISIBLE);
                    loadAdInfo(endAdTitleView, endAdContentView, endAdLogo);
                    endDownloadButton.setOnClickListener(this);
                }
                // 隐藏音量按钮
                volumeIcon.setVisibility(GONE);
                remainingTimeText.setVisibility(View.VISIBLE);
                timeText.setText("");
                coverImage.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.VISIBLE);
                if (videoAdCallback != null) {
                    videoAdCallback.onVideoComplete();
                }
                cancelCountDown();
                break;
            default:
                break;
        }
    }

    // 开始播放倒计时
    public void startCountDown() {
        // Cancelling first keeps at most one timer running; since cancel sets the field to null,
        // the check below always passes and each call builds a new timer.
        cancelCountDown();
        if (countDownTimer == null) {
            timeText.setVisibility(View.VISIBLE);
            // Counts from remainingMillis when positive, else from player.getDuration(), ticking
            // every 1000 ms; e.g. 12400 ms left shows 12, because the division truncates.
            countDownTimer = new CountDownTimer(remainingMillis > 0 ? remainingMillis : player.getDuration(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingMillis = millisUntilFinished;
                    if (null != timeText) {
                        timeText.setText((millisUntilFinished / 1000) + "");
                    }
                }

                @Override
                public void onFinish() {
                    // The timer is cleared before completion is forced, so the cancelCountDown
                    // call in the completion case finds null and does nothing; completion is only
                    // forced while the player reports playing or paused.
                    cancelCountDown();
                    if (player.isPlaying() || player.isPaused()) {
                        onPlayerStateChanged(7);
                    }
                }
            };
        }
        countDownTimer.start();
    }

    // 取消计时
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_volume) {
            toggleVolume();
        } else if (v.getId() == R.id.ll_close) {
            // The close callback fires only once the close icon is visible, which the completion
            // case sets; earlier clicks on the close area do nothing.
            if (videoAdCallback != null && closeIcon.getVisibility() == VISIBLE) {
                videoAdCallback.onCloseClick();
            }
        } else if (v.getId() == R.id.end_btn_download || v.getId() == R.id.btn_download) {
            if (this.adClickListener != null && FeatureGate.isEnabled()) {
                adClickListener.onAdClick();
            }
        }
    }

}
