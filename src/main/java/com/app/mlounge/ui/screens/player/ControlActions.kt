package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.z0
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Opens its dialog (id 0 subtitles, 1 settings, 2 audio); the controls stay up 4 s more. */
class OpenDialogAction(
    private val hideControlsJob: z0<Job?>,
    private val scope: CoroutineScope,
    private val controlsVisible: z0<Boolean>,
    private val dialogFlag: z0<Boolean>,
    private val bodyId: Int
) : () -> Unit {
    override fun invoke() {
        dialogFlag.value = true
        relaunchJob(hideControlsJob, scope, controlsVisible)
    }
}

/** Rewind (id 0) or forward (id 1) by the builder's 30 s, kept within the stream. */
class SeekAction(
    private val player: ExoPlayer,
    private val hideControlsJob: z0<Job?>,
    private val scope: CoroutineScope,
    private val controlsVisible: z0<Boolean>,
    private val bodyId: Int
) : () -> Unit {
    override fun invoke() {
        if (bodyId == 0) player.seekBack() else player.seekForward()
        relaunchJob(hideControlsJob, scope, controlsVisible)
    }
}
