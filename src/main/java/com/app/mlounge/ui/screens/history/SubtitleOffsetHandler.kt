package com.app.mlounge.ui.screens.history

import android.content.Context
import androidx.compose.runtime.g1
import androidx.compose.runtime.z0
import androidx.media3.datasource.l
import androidx.media3.exoplayer.ExoPlayer
import com.app.mlounge.ui.screens.player.SubtitleTrack
import com.app.mlounge.ui.screens.player.applySubtitleInPlace
import com.app.mlounge.ui.screens.player.fetchText
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** An SRT (hh:mm:ss,mmm) or VTT (hh:mm:ss.mmm or mm:ss.mmm) cue time. */
private val CUE_TIME = Regex("""(?:(\d+):)?(\d{2}):(\d{2})([,.])(\d{3})""")

/**
 * SettingsMenu's onOffsetChange (ms, + = later, not stored): with a subtitle shown, subtitleTask's job
 * becomes one re-applying its text in place, every cue time moved by the offset (not below 0). A picked
 * file's text is read from the file again, as the picker leaves subtitleContent to the online tracks.
 */
class SubtitleOffsetHandler(
    private val subtitleTask: z0<Any?>, private val scope: CoroutineScope, private val subtitleOffset: g1,
    private val selectedSubtitle: z0<SubtitleTrack?>, private val player: ExoPlayer,
    private val subtitleContent: z0<Any?>, private val context: Context, private val url: String,
    private val dataSourceFactory: z0<l?>, private val isHls: z0<Boolean>
) : (Long) -> Unit {
    override fun invoke(offset: Long) {
        subtitleOffset.longValue = offset
        (subtitleTask.value as Job?)?.cancel()
        val track = selectedSubtitle.value
        val text = subtitleContent.value as? String
        val factory = dataSourceFactory.value
        if (track == null || factory == null) return
        subtitleTask.value = scope.launch {
            val source = (if (track.isLocal) fetchText(track, context, null) else text) ?: return@launch
            val shifted = CUE_TIME.replace(source) { match ->
                val (h, m, s, separator, ms) = match.destructured
                val cueTime = ((h.ifEmpty { "0" }.toLong() * 60 + m.toLong()) * 60 + s.toLong()) * 1000 + ms.toLong()
                val shiftedTime = maxOf(0L, cueTime + offset)
                "%02d:%02d:%02d%s%03d".format(
                    Locale.US, shiftedTime / 3600000, shiftedTime / 60000 % 60, shiftedTime / 1000 % 60, separator,
                    shiftedTime % 1000
                )
            }
            applySubtitleInPlace(context, player, url, isHls.value, factory, track, null, shifted, null)
        }
    }
}
