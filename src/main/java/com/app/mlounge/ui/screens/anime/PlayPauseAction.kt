/*
 * Toggles the player from the play button, then copies the player's new intent into isPlaying for
 * the icon and restarts the shared hide timer through hideControlsJob and controlsVisible.
 */
package com.app.mlounge.ui.screens.anime

import androidx.compose.runtime.z0
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.app.mlounge.ui.screens.player.relaunchJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The play button (id 2): pause, or play (from the start once ended); the icon flips at once. */
class PlayPauseAction(
    private val player: ExoPlayer,
    private val hideControlsJob: z0<Job?>,
    private val scope: CoroutineScope,
    private val controlsVisible: z0<Boolean>,
    private val isPlaying: z0<Boolean>,
    bodyId: Int
) : () -> Unit {
    override fun invoke() {
        if (player.isPlaying) {
            player.pause()
        } else {
            // An ended player does not start again on play alone, so it is moved back to 0 first.
            if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
            player.play()
        }
        // playWhenReady is read, not isPlaying, because it changes as soon as play or pause is
        // called, while isPlaying waits for buffering.
        isPlaying.value = player.playWhenReady
        relaunchJob(hideControlsJob, scope, controlsVisible)
    }
}
