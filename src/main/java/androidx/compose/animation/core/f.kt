package androidx.compose.animation.core

import androidx.compose.runtime.g1
import androidx.compose.runtime.z0
import com.app.mlounge.data.local.dao.WatchHistoryDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class f(
    private val historyKey: String,
    private val historyDao: WatchHistoryDao,
    private val resumePosition: g1,
    private val showResumeDialog: z0<Boolean>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
