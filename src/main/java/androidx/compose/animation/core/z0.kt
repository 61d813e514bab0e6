/*
 * Loops for as long as its coroutine lives, copying the player's position, duration and playing
 * flag into Compose state every 500 ms. A waiting seek is applied only once the player is ready.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.g1
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The poller (id 8): position, duration (0 if unknown), isPlaying, and a pending seek once ready. */
class z0(
    private val player: ExoPlayer,
    private val currentPosition: g1,
    private val duration: g1,
    private val isPlaying: androidx.compose.runtime.z0<Boolean>,
    private val pendingSeek: g1,
    completion: Continuation<*>?,
    bodyId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // A negative value means no seek is waiting. The seek holds until STATE_READY, so a
            // seek set while buffering lands on a later pass.
            if (pendingSeek.g() >= 0 && player.playbackState == Player.STATE_READY) {
                player.seekTo(pendingSeek.g())
                pendingSeek.longValue = -1
            }
            currentPosition.longValue = player.currentPosition
            duration.longValue = player.duration.coerceAtLeast(0)
            isPlaying.value = player.isPlaying
            delay(500)
        }
    }
}
