package com.app.mlounge.data.remote.ntv

import android.view.KeyEvent
import androidx.compose.runtime.z0
import com.app.mlounge.ui.screens.player.relaunchJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The root's keys (id 1): any but BACK restarts the hide timer, and is used up showing hidden controls. */
class ControlsKeyHandler(
    private val controlsVisible: z0<Boolean>,
    private val hideControlsJob: z0<Job?>,
    private val scope: CoroutineScope,
    bodyId: Int
) : (Any?) -> Boolean {
    override fun invoke(event: Any?): Boolean {
        val key = event as KeyEvent
        if (key.action != KeyEvent.ACTION_DOWN || key.keyCode == KeyEvent.KEYCODE_BACK) return false
        relaunchJob(hideControlsJob, scope, controlsVisible)
        if (controlsVisible.value) return false
        controlsVisible.value = true
        return true
    }
}
