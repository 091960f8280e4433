/*
 * Supplies the schema, open helper, invalidation tracker and DAO for the single video_id table of
 * AppDatabase.
 */
package com.dorrivik.guagua.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.video.dao.VideoIdDao;
import app.video.dao.VideoIdDaoImpl;

/**
 * The implementation that Room's builder loads for AppDatabase; the build runs no Room annotation processor.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private VideoIdDao videoIdDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. onCreate runs only when the file is new, and the primary key on
        // video_id allows each id at most once.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_id` (`video_id` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Each open hands the database to the invalidation tracker, so queries watching
                // video_id hear of changes.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "video_id");
    }

    @Override
    public void clearAllTables() {
        // Removes every row but keeps the table.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `video_id`");
    }

    @Override
    public synchronized VideoIdDao videoIdDao() {
        // Built on first use; the method is synchronized, so all callers share one DAO.
        if (videoIdDao == null) {
            videoIdDao = new VideoIdDaoImpl(this);
        }
        return videoIdDao;
    }
}
