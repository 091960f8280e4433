package vallavel.com.novel.player;

/**
 * 须实现控制器的基本状态判断类接口
 */
public interface MediaControl {

    /**
     * 播放器正在播放中
     */
    boolean isPlaying();

    /**
     * 播放器暂停
     */
    boolean isPaused();

    /**
     * 视频文件总时长
     */
    long getDuration();

    /**
     * 视频音量
     */
    int getVolume();

    void setVolume(int volume);
}
