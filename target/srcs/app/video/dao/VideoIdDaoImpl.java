package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.video.entity.VideoId;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoIdDaoImpl implements VideoIdDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfVideoId;

  public VideoIdDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's statement is INSERT OR REPLACE, matching the REPLACE conflict strategy
    // declared on the DAO.
    this.__insertionAdapterOfVideoId = new EntityInsertionAdapter<VideoId>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video_id`(`video_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoId value) {
        stmt.bindLong(1, value.getVideoId());
      }
    };
  }

  @Override
  public void insert(VideoId videoid) {
    // The insert runs in a transaction; endTransaction in finally rolls it back unless
    // setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoId.insert(videoid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoId> getAll() {
    final String _sql = "SELECT * FROM video_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws if the table has no video_id column rather than silently reading another column.
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<VideoId> _result = new ArrayList<VideoId>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoId _item;
        _item = new VideoId();
        _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
