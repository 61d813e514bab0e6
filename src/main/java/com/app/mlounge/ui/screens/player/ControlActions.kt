package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.z0
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** SKELETON */
class OpenDialogAction(
    private val hideControlsJob: z0<Job?>,
    private val scope: CoroutineScope,
    private val controlsVisible: z0<Boolean>,
    private val dialogFlag: z0<Boolean>,
    private val bodyId: Int
) : () -> Unit {
    override fun invoke() {}
}

/** SKELETON */
class SeekAction(
    private val player: ExoPlayer,
    private val hideControlsJob: z0<Job?>,
    private val scope: CoroutineScope,
    private val controlsVisible: z0<Boolean>,
    private val bodyId: Int
) : () -> Unit {
    override fun invoke() {}
}
