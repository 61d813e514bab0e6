package androidx.compose.foundation.text

import androidx.compose.runtime.g1
import androidx.compose.runtime.z0
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The resume gate (id 4): paused while the prompt shows; once closed, a pending seek (≥ 0), then play. */
class t0(
    private val player: ExoPlayer,
    private val showResumeDialog: z0<Boolean>,
    private val pendingSeek: g1,
    completion: Continuation<*>?,
    bodyId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showResumeDialog.value) return player.pause()
        if (pendingSeek.g() >= 0) {
            player.seekTo(pendingSeek.g())
            pendingSeek.longValue = -1
        }
        player.play()
    }
}
