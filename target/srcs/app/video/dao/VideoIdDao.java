package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.video.entity.VideoId;

import java.util.List;

@Dao
public interface VideoIdDao {

    @Query("SELECT * FROM video_id")
    List<VideoId> getAll();

    /**
     * REPLACE makes inserting an id that already exists overwrite its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoId videoid);
}
