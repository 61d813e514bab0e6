package com.app.mlounge.data.remote.ntv

import androidx.compose.runtime.z0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** SKELETON */
class ControlsKeyHandler(
    private val controlsVisible: z0<Boolean>,
    private val hideControlsJob: z0<Job?>,
    private val scope: CoroutineScope,
    private val bodyId: Int
) : (Any?) -> Boolean {
    override fun invoke(event: Any?): Boolean = false
}
