/*
 * Room database named app.db, reached through one app-wide instance built lazily; getInstance is
 * synchronized so only one instance is built, and insertVideoId writes through the video id DAO.
 */
package com.dorrivik.guagua.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

import app.video.dao.VideoIdDao;
import app.video.entity.VideoId;

/**
 * The app's database: the ids of the videos played (table video_id).
 */
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract VideoIdDao videoIdDao();

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            // allowMainThreadQueries lets calls like insertVideoId run on the main thread.
            instance = Room.databaseBuilder(Utils.getApp(), AppDatabase.class, "app.db").allowMainThreadQueries().build();
        }
        return instance;
    }

    public static void insertVideoId(VideoId videoId) {
        getInstance().videoIdDao().insert(videoId);
    }
}
