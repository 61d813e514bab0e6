package com.app.mlounge.ui.screens.player

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.g1
import androidx.compose.runtime.z0
import androidx.media3.datasource.l
import androidx.media3.exoplayer.ExoPlayer
import com.app.mlounge.data.local.prefs.PreferenceFlow
import com.app.mlounge.data.local.prefs.SettingsDataStore
import com.app.mlounge.data.remote.ApiClient
import com.app.mlounge.util.Logger
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** applySubtitleToPlayer, which restarts the stream at 0, then back to where the player was. */
internal suspend fun applySubtitleInPlace(
    context: Context, player: ExoPlayer, url: String, isHls: Boolean, factory: l?, track: SubtitleTrack,
    mimeType: String?, content: String, headers: Map<String, String>?
) {
    val position = player.currentPosition
    applySubtitleToPlayer(context, player, url, isHls, factory, track, mimeType, content, headers)
    player.seekTo(position)
}

/** The track's text, read on the IO dispatcher. */
internal suspend fun fetchText(track: SubtitleTrack, context: Context, headers: Map<String, String>?): String? =
    withContext(Dispatchers.IO, SubtitleDownloadLambda(track, context, headers, null, 2))

/** SubtitleMenu's onSelect: closes the menu, fetches the track and shows it in place, its offset reset. */
class SubtitleSelectHandler(
    private val player: ExoPlayer, private val scope: CoroutineScope,
    private val selectedSubtitle: z0<SubtitleTrack?>, private val subtitleOffset: g1, private val context: Context,
    private val subtitleContent: z0<Any?>, private val url: String, private val dataSourceFactory: z0<l?>,
    private val headers: Map<String, String>?, private val isHls: z0<Boolean>,
    private val showSubtitleDialog: z0<Boolean>
) : (SubtitleTrack) -> Unit {
    override fun invoke(track: SubtitleTrack) {
        showSubtitleDialog.value = false
        selectedSubtitle.value = track
        scope.launch {
            val text = fetchText(track, context, headers) ?: return@launch
            subtitleContent.value = text
            subtitleOffset.longValue = 0
            applySubtitleInPlace(context, player, url, isHls.value, dataSourceFactory.value, track, null, text, headers)
        }
    }
}

/** SubtitleMenu's onDisable: nothing selected, the stream rebuilt without a subtitle in place. */
class SubtitleOffAction(
    context: Context, private val dataSourceFactory: z0<l?>, private val selectedSubtitle: z0<SubtitleTrack?>,
    private val isHls: z0<Boolean>, private val showSubtitleDialog: z0<Boolean>, private val player: ExoPlayer,
    private val url: String, scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        selectedSubtitle.value = null
        showSubtitleDialog.value = false
        val factory = dataSourceFactory.value ?: return
        val position = player.currentPosition
        player.setMediaSource(createMediaSource(url, isHls.value, factory, null, null))
        player.prepare()
        player.seekTo(position)
    }
}

/** The picker's result: a Uri (null = cancelled) becomes a track named after it, added, selected, shown in place. */
class SubtitlePickerResultHandler(
    private val context: Context, private val subtitleTracks: z0<List<*>>,
    private val selectedSubtitle: z0<SubtitleTrack?>, private val dataSourceFactory: z0<l?>,
    private val isHls: z0<Boolean>, private val player: ExoPlayer, private val url: String,
    private val scope: CoroutineScope
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val uri = result as Uri? ?: return
        val track = SubtitleTrack(uri.toString(), "", uri.lastPathSegment ?: "")
        subtitleTracks.value = subtitleTracks.value + track
        selectedSubtitle.value = track
        scope.launch {
            val text = fetchText(track, context, null) ?: return@launch
            applySubtitleInPlace(context, player, url, isHls.value, dataSourceFactory.value, track, null, text, null)
        }
    }
}

/**
 * With auto-load on, no error, the data source set and nothing chosen, shows the first track as if chosen
 * (selected once its text is in, so a choice made meanwhile wins).
 */
class SubtitleAutoLoadEffect(
    private val dataSourceFactory: z0<l?>, private val subtitleContent: z0<Any?>, private val context: Context,
    private val url: String, private val player: ExoPlayer, private val streamMimeType: z0<String>,
    private val headers: Map<String, String>?, private val subtitleTracks: z0<List<*>>,
    private val autoLoadSubtitles: z0<Boolean>, private val selectedSubtitle: z0<SubtitleTrack?>,
    private val hasError: z0<Boolean>, private val isHls: z0<Boolean>, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val factory = dataSourceFactory.value
        val track = subtitleTracks.value.firstOrNull() as SubtitleTrack?
        if (!autoLoadSubtitles.value || hasError.value || factory == null || track == null) return
        if (selectedSubtitle.value != null) return
        // The state may still be collectAsState's placeholder; the store decides.
        if (PreferenceFlow(SettingsDataStore.getDataStore(context).b(), 25).first() == false) return
        val text = fetchText(track, context, headers) ?: return
        if (selectedSubtitle.value != null) return
        selectedSubtitle.value = track
        subtitleContent.value = text
        applySubtitleInPlace(context, player, url, isHls.value, factory, track, streamMimeType.value, text, headers)
    }
}

/**
 * Merged IO lambda; id 2 reads a track's text (the web ones with headers). UTF-8 loses its BOM; other
 * bytes are read in the language's code page. Null on failure.
 */
class SubtitleDownloadLambda(
    private val track: SubtitleTrack, private val context: Context, private val headers: Map<String, String>?,
    completion: Continuation<*>?, private val bodyId: Int
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = try {
        val bytes = if (track.isLocal) {
            context.contentResolver.openInputStream(Uri.parse(track.url))!!.use { it.readBytes() }
        } else {
            ApiClient.get(track.url, headers)
        }
        try {
            Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString().removePrefix("\uFEFF")
        } catch (e: CharacterCodingException) {
            String(bytes, getCharsetForLanguage(track.language))
        }
    } catch (e: Exception) {
        Logger.warn("CinemaHQ-Player", "Subtitle download failed: $e")
        null
    }
}
