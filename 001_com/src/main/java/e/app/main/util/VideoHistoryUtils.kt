/*
 * Joins every stored played-video id with commas, so ids 12 and 34 give "12,34".
 */
package e.app.main.util

import com.dorrivik.guagua.database.AppDatabase

object VideoHistoryUtils {
    /**
     * The ids of the videos played, joined by commas, for the video lists' excludedIdList.
     */
    @JvmStatic
    fun getExcludedIdList(): String = AppDatabase.getInstance().videoIdDao().all.joinToString(",") { it.videoId.toString() }
}
