package androidx.compose.animation

import android.content.Context
import androidx.compose.runtime.z0
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class b0(
    private val context: Context,
    private val onBack: () -> Unit,
    private val hasError: z0<Boolean>,
    completion: Continuation<*>?,
    private val bodyId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
