package androidx.compose.foundation

import androidx.compose.runtime.e1
import androidx.compose.runtime.z0
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The seek bar's D-pad commit: 800 ms after the last step the player seeks to the shown progress. */
class d(
    private val duration: Long,
    private val onSeek: (Long) -> Unit,
    private val isDragging: z0<Boolean>,
    private val dragProgress: e1,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isDragging.value) return
        delay(800)
        onSeek((dragProgress.g() * duration).toLong())
        isDragging.value = false
    }
}
