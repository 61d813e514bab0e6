package androidx.compose.animation.core

import androidx.compose.runtime.z0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The player's top-bar Back (id 3): onBack at once, no second press. */
class l0(
    private val onBack: () -> Unit,
    hideControlsJob: z0<Job?>,
    scope: CoroutineScope,
    controlsVisible: z0<Boolean>,
    bodyId: Int
) : () -> Unit {
    override fun invoke() = onBack()
}
