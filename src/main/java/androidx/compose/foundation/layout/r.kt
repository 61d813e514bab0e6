/*
 * Registers a player listener when its DisposableEffect starts and removes it on dispose. While it
 * is registered, the listener keeps the buffering flag, the error flag and the audio track list in
 * step with the player's events.
 */
package androidx.compose.foundation.layout

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.z0
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import com.app.mlounge.ui.screens.player.AudioTrackItem

/** The player's listener (id 1) while the effect lasts; b0 handles errors, so context and onBack go unused. */
class r(
    private val player: ExoPlayer,
    private val isBuffering: z0<Boolean>,
    private val hasError: z0<Boolean>,
    context: Context,
    onBack: () -> Unit,
    private val audioTracks: z0<List<*>>,
    bodyId: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Any state other than buffering, including ready and ended, clears the flag.
                isBuffering.value = playbackState == Player.STATE_BUFFERING
            }

            override fun onPlayerError(error: PlaybackException) {
                hasError.value = true
                // Also clears buffering, so a failure while buffering does not leave that flag
                // set.
                isBuffering.value = false
            }

            override fun onTracksChanged(tracks: Tracks) {
                val items = ArrayList<AudioTrackItem>()
                for (group in tracks.groups) if (group.type == C.TRACK_TYPE_AUDIO) for (i in 0 until group.length) {
                    val format = group.getTrackFormat(i)
                    // Example: a format with no label or language, found after two listed tracks,
                    // is named Track 3. The count spans all audio groups.
                    val label = format.label ?: format.language ?: "Track ${items.size + 1}"
                    items += AudioTrackItem(label, group.isTrackSelected(i), group.mediaTrackGroup, i)
                }
                audioTracks.value = items
            }
        }
        player.addListener(listener)
        // Removal on dispose keeps one listener per effect run.
        return (scope as DisposableEffectScope).onDispose { player.removeListener(listener) }
    }
}
