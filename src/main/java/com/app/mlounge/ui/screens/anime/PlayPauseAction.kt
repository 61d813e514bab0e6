package com.app.mlounge.ui.screens.anime

import androidx.compose.runtime.z0
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** SKELETON */
class PlayPauseAction(
    private val player: ExoPlayer,
    private val hideControlsJob: z0<Job?>,
    private val scope: CoroutineScope,
    private val controlsVisible: z0<Boolean>,
    private val isPlaying: z0<Boolean>,
    private val bodyId: Int
) : () -> Unit {
    override fun invoke() {}
}
