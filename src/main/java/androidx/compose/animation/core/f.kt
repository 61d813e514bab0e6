/*
 * Reads the saved progress for the history key on the IO dispatcher. When that progress is in
 * range, it stores the position and raises the resume dialog flag.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.g1
import androidx.compose.runtime.z0
import com.app.mlounge.data.local.dao.WatchHistoryDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The resume lookup: a saved position is offered from 10 s in to 10 s before a known end. */
class f(
    private val historyKey: String,
    private val historyDao: WatchHistoryDao,
    private val resumePosition: g1,
    private val showResumeDialog: z0<Boolean>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (historyKey.isEmpty()) return
        val saved = withContext(Dispatchers.IO) { historyDao.getProgress(historyKey) } ?: return
        // Example: position 10 000 with duration 60 000 passes, since 10 000 < 50 000. Duration 15
        // 000 fails, since 10 000 ≥ 5 000. Duration 0 skips the end check.
        if (saved.position >= 10_000 && (saved.duration <= 0 || saved.position < saved.duration - 10_000)) {
            resumePosition.longValue = saved.position
            showResumeDialog.value = true
        }
    }
}
