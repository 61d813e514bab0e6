package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.z0
import androidx.compose.ui.focus.y
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** SKELETON */
class ControlsFocusEffect(
    private val playFocusRequester: y,
    private val hideControlsJob: z0<Job?>,
    private val rootFocusRequester: y,
    private val controlsVisible: z0<Boolean>,
    private val scope: CoroutineScope,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(unused: CoroutineScope) {}
}
