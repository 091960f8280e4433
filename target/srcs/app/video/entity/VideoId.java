package app.video.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "video_id")
public class VideoId {

    /**
     * The id itself is the key, so each value is stored at most once.
     */
    @PrimaryKey
    @NonNull
    public int videoId;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId){
        this.videoId = videoId;
    }
}
