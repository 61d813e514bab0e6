package androidx.compose.foundation.text

import androidx.compose.runtime.g1
import androidx.compose.runtime.z0
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class t0(
    private val player: ExoPlayer,
    private val showResumeDialog: z0<Boolean>,
    private val pendingSeek: g1,
    completion: Continuation<*>?,
    private val bodyId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
