/*
 * Prepares the player once for the screen's stream. It builds a data source factory that carries
 * the headers and guesses HLS and the MIME type from the url and contentType. It publishes these
 * through shared state, then sets the media source and prepares. SubtitleOffsetHandler later
 * reuses the same dataSourceFactory and isHls values to re-apply subtitles.
 */
package com.app.mlounge.ui.screens.player

import android.content.Context
import androidx.compose.runtime.z0
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens [url] with [headers] on each request, paused while the resume prompt is up; errors reach the listener. */
class PlayerSetupEffect(
    private val url: String,
    private val context: Context,
    onBack: () -> Unit,
    private val contentType: String,
    private val headers: Map<String, String>?,
    contentId: Int,
    season: Int,
    episode: Int,
    private val streamMimeType: z0<String>,
    private val player: ExoPlayer,
    private val dataSourceFactory: z0<androidx.media3.datasource.l?>,
    private val isBuffering: z0<Boolean>,
    private val isHls: z0<Boolean>,
    private val showResumeDialog: z0<Boolean>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null headers become an empty map, so every request still goes through the same factory.
        val factory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers ?: emptyMap()))
        // Lowercased with the query cut off, e.g. "/v/Index.M3U8?t=1" becomes "/v/index.m3u8".
        val path = url.lowercase().substringBefore('?')
        val hls = ".m3u8" in path || "hls" in contentType.lowercase()
        // When neither check matches, the MIME type stays "" and createMediaSource gets it that
        // way.
        val mime = if (hls) "application/x-mpegURL" else if (".mp4" in path) "video/mp4" else ""
        // These are set before the media source so anything reading them afterwards sees this
        // stream's values.
        dataSourceFactory.value = factory
        isHls.value = hls
        streamMimeType.value = mime
        // Set before prepare so the screen starts in the buffering state.
        isBuffering.value = true
        player.setMediaSource(createMediaSource(url, hls, factory, null, mime))
        // ResumeDialogContent later clears showResumeDialog and records the seek it chose.
        player.playWhenReady = !showResumeDialog.value
        // prepare comes last, after the source and playWhenReady are in place.
        player.prepare()
    }
}

/** createMediaSource's HLS extractor factory for vixsrc.to (the stand-in interface has no members). */
class VixsrcHlsOverride : HlsExtractorFactory
