package androidx.compose.animation.core

import androidx.compose.runtime.z0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** SKELETON */
class l0(
    private val onBack: () -> Unit,
    private val hideControlsJob: z0<Job?>,
    private val scope: CoroutineScope,
    private val controlsVisible: z0<Boolean>,
    private val bodyId: Int
) : () -> Unit {
    override fun invoke() = onBack()
}
