package vallavel.com.novel.player;

import vallavel.com.novel.video.NiceVideoPlayer;

/**
 * 保存当前播放器的管理单例类
 */
public class VideoPlayerManager {

    public NiceVideoPlayer currentPlayer;
    public static VideoPlayerManager instance;

    public static synchronized VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    /**
     * 设置当前播放器
     */
    public void setCurrentPlayer(NiceVideoPlayer newPlayer) {
        // 判断当前播放器是否和新的播放器一致
        if (currentPlayer != newPlayer) {
            releaseCurrentPlayer(); // 不一致的情况下释放当前播放器
            currentPlayer = newPlayer;  // 重新赋值（播放器）
        }
    }

    /**
     * 释放当前播放器
     */
    public void releaseCurrentPlayer() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

}
