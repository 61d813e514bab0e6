/*
 * Loops for as long as its coroutine lives, writing the playback position to watch history every 5
 * seconds. A write happens only while playing. It ends only by cancellation, which delay raises.
 */
package com.app.mlounge.ui.screens.player

import androidx.media3.exoplayer.ExoPlayer
import com.app.mlounge.data.local.dao.WatchHistoryDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Save loop (id 0): every 5 s of play, position and duration (0 if unknown) go to history. */
class ProgressSaveEffect(
    private val historyKey: String,
    private val player: ExoPlayer,
    private val historyDao: WatchHistoryDao,
    completion: Continuation<*>?,
    bodyId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty historyKey means nothing to save under, so the loop never starts.
        if (historyKey.isEmpty()) return
        while (true) {
            delay(5000)
            val position = player.currentPosition
            // When paused or at 0, the write is skipped but the loop keeps running.
            if (!player.isPlaying || position <= 0) continue
            // An unknown duration is negative in ExoPlayer, so it is stored as 0.
            val duration = player.duration.coerceAtLeast(0)
            withContext(Dispatchers.IO) { historyDao.saveProgress(historyKey, position, duration) }
        }
    }
}
