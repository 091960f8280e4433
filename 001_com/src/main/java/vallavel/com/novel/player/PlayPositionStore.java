/*
 * Saves and reads the last play position per video in a private SharedPreferences file, using the
 * URL string itself as the key.
 */
package vallavel.com.novel.player;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 视频播放位置存储
 */
public class PlayPositionStore {

    private static final String PREFS_NAME_PLAY_POSITION = "NICE_VIDEO_PALYER_PLAY_POSITION";

    public static long getPlayPosition(Context context, String url) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME_PLAY_POSITION, Context.MODE_PRIVATE);
        // A URL never saved returns 0, so playback starts from the beginning.
        return sp.getLong(url, 0L);
    }

    public static void savePlayPosition(Context context, String url, long positionInMillis) {
        // apply() writes to disk asynchronously, but a read right after in the same process
        // already sees the new value.
        context.getSharedPreferences(PREFS_NAME_PLAY_POSITION, Context.MODE_PRIVATE)
                .edit()
                .putLong(url, positionInMillis)
                .apply();
    }

}
