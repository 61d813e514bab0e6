package com.app.mlounge.data.local.dao

import com.app.mlounge.data.local.AppDatabase

/** Where the player left a video, in ms; [duration] is 0 when it was unknown. */
data class WatchProgress(val position: Long, val duration: Long)

/** The player's saved positions, keyed by history key. Blocking: call off the main thread. */
interface WatchHistoryDao {
    fun getProgress(key: String): WatchProgress?

    fun saveProgress(key: String, position: Long, duration: Long)

    fun clearProgress(key: String)
}

/** WatchHistoryDao on the watch_history table of [db]. */
class SqlWatchHistoryDao(@JvmField val db: AppDatabase) : WatchHistoryDao {
    override fun getProgress(key: String): WatchProgress? =
        db.readableDatabase.rawQuery("SELECT position, duration FROM watch_history WHERE history_key = ?", arrayOf(key))
            .use { if (it.moveToFirst()) WatchProgress(it.getLong(0), it.getLong(1)) else null }

    override fun saveProgress(key: String, position: Long, duration: Long) =
        db.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO watch_history (history_key, position, duration) VALUES (?, ?, ?)",
            arrayOf(key, position, duration)
        )

    override fun clearProgress(key: String) =
        db.writableDatabase.execSQL("DELETE FROM watch_history WHERE history_key = ?", arrayOf(key))
}
