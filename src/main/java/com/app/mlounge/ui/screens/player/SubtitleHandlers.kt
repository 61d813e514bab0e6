package com.app.mlounge.ui.screens.player

import android.content.Context
import androidx.compose.runtime.g1
import androidx.compose.runtime.z0
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class SubtitleSelectHandler(
    private val player: ExoPlayer,
    private val scope: CoroutineScope,
    private val selectedSubtitle: z0<SubtitleTrack?>,
    private val subtitleOffset: g1,
    private val context: Context,
    private val subtitleContent: z0<Any?>,
    private val url: String,
    private val dataSourceFactory: z0<androidx.media3.datasource.l?>,
    private val headers: Map<String, String>?,
    private val isHls: z0<Boolean>,
    private val showSubtitleDialog: z0<Boolean>
) : (SubtitleTrack) -> Unit {
    override fun invoke(track: SubtitleTrack) {}
}

/** SKELETON */
class SubtitleOffAction(
    private val context: Context,
    private val dataSourceFactory: z0<androidx.media3.datasource.l?>,
    private val selectedSubtitle: z0<SubtitleTrack?>,
    private val isHls: z0<Boolean>,
    private val showSubtitleDialog: z0<Boolean>,
    private val player: ExoPlayer,
    private val url: String,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {}
}

/** SKELETON */
class SubtitlePickerResultHandler(
    private val context: Context,
    private val subtitleTracks: z0<List<*>>,
    private val selectedSubtitle: z0<SubtitleTrack?>,
    private val dataSourceFactory: z0<androidx.media3.datasource.l?>,
    private val isHls: z0<Boolean>,
    private val player: ExoPlayer,
    private val url: String,
    private val scope: CoroutineScope
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {}
}

/** SKELETON */
class SubtitleAutoLoadEffect(
    private val dataSourceFactory: z0<androidx.media3.datasource.l?>,
    private val subtitleContent: z0<Any?>,
    private val context: Context,
    private val url: String,
    private val player: ExoPlayer,
    private val streamMimeType: z0<String>,
    private val headers: Map<String, String>?,
    private val subtitleTracks: z0<List<*>>,
    private val autoLoadSubtitles: z0<Boolean>,
    private val selectedSubtitle: z0<SubtitleTrack?>,
    private val hasError: z0<Boolean>,
    private val isHls: z0<Boolean>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** SKELETON */
class SubtitleDownloadLambda(
    private val track: SubtitleTrack,
    private val context: Context,
    private val headers: Map<String, String>?,
    completion: Continuation<*>?,
    private val bodyId: Int
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = null
}
