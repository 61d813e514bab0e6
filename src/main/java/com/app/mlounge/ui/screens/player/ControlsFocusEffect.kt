/*
 * Runs each time controlsVisible changes and moves D-pad focus to match. Showing the controls
 * focuses Play and starts the hide timer. Hiding them cancels the timer and gives focus back to
 * the root.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.z0
import androidx.compose.ui.focus.y
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** Shown: Play gets focus a frame later (once attached), the hide timer starts. Hidden: the root. */
class ControlsFocusEffect(
    private val playFocusRequester: y,
    private val hideControlsJob: z0<Job?>,
    private val rootFocusRequester: y,
    private val controlsVisible: z0<Boolean>,
    private val scope: CoroutineScope,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(unused: CoroutineScope) {
        if (controlsVisible.value) {
            // Play is composed in the same change that shows it, so without the wait the request
            // can come before Play is in the tree.
            delay(50)
            playFocusRequester.requestFocus()
            relaunchJob(hideControlsJob, scope, controlsVisible)
        } else {
            // Any timer still pending from the shown state is cancelled, so it does not outlive
            // that state.
            hideControlsJob.value?.cancel()
            // With focus on the root, ControlsKeyHandler gets the next key and shows the controls
            // again.
            rootFocusRequester.requestFocus()
        }
    }
}
