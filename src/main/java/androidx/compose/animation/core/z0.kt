package androidx.compose.animation.core

import androidx.compose.runtime.g1
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class z0(
    private val player: ExoPlayer,
    private val currentPosition: g1,
    private val duration: g1,
    private val isPlaying: androidx.compose.runtime.z0<Boolean>,
    private val pendingSeek: g1,
    completion: Continuation<*>?,
    private val bodyId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
