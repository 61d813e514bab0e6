package androidx.compose.animation.core

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.e1
import androidx.compose.runtime.f1
import androidx.compose.runtime.z0
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.j
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import com.app.mlounge.data.local.dao.WatchHistoryDao
import com.app.mlounge.data.local.prefs.PrefKeys
import com.app.mlounge.data.local.prefs.SettingsDataStore
import com.app.mlounge.ui.screens.player.AudioTrackItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Merged one-argument lambdas of PlayerScreen, selected by [bodyId]: 18 selects an audio track, 19 sets and
 * stores the subtitle size, 20 is the screen's DisposableEffect (a last progress save, then release), and
 * 21 is the AndroidView update that styles the PlayerView's subtitles.
 */
class a(private val first: Any?, private val second: Any?, private val third: Any?, private val bodyId: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (bodyId) {
            18 -> {
                // Overrides the track's group with the chosen index, then marks it selected in the list.
                val player = first as ExoPlayer
                val audioTracks = second as z0<List<*>>
                val track = arg as AudioTrackItem
                player.trackSelectionParameters =
                    j(player.trackSelectionParameters).setOverrideForType(TrackSelectionOverride(track.group, track.index)).a()
                audioTracks.value = audioTracks.value.map { (it as AudioTrackItem).copy(isSelected = it.group == track.group && it.index == track.index) }
                (third as z0<Boolean>).value = false
            }
            19 -> {
                val size = arg as Float
                (second as e1).floatValue = size
                (first as CoroutineScope).launch {
                    SettingsDataStore.getDataStore(third as Context).edit { it[PrefKeys.SUBTITLE_SIZE] = size }
                }
            }
            20 -> return (arg as DisposableEffectScope).onDispose {
                // The composition scope is gone by now, so the save runs here, before the release.
                val player = first as ExoPlayer
                val historyKey = second as String
                if (historyKey.isNotEmpty() && player.currentPosition > 0) {
                    (third as WatchHistoryDao).saveProgress(historyKey, player.currentPosition, player.duration.coerceAtLeast(0))
                }
                player.release()
            }
            else -> (arg as PlayerView).subtitleView?.run {
                setStyle(CaptionStyleCompat((first as f1).g(), (second as f1).g(), Color.TRANSPARENT, 0, Color.TRANSPARENT, null))
                setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, (third as e1).g())
            }
        }
        return Unit
    }
}
