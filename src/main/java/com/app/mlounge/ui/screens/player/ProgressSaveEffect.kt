package com.app.mlounge.ui.screens.player

import androidx.media3.exoplayer.ExoPlayer
import com.app.mlounge.data.local.dao.WatchHistoryDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class ProgressSaveEffect(
    private val historyKey: String,
    private val player: ExoPlayer,
    private val historyDao: WatchHistoryDao,
    completion: Continuation<*>?,
    private val bodyId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
