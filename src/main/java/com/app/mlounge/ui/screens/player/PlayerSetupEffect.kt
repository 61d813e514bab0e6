package com.app.mlounge.ui.screens.player

import android.content.Context
import androidx.compose.runtime.z0
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class PlayerSetupEffect(
    private val url: String,
    private val context: Context,
    private val onBack: () -> Unit,
    private val contentType: String,
    private val headers: Map<String, String>?,
    private val contentId: Int,
    private val season: Int,
    private val episode: Int,
    private val streamMimeType: z0<String>,
    private val player: ExoPlayer,
    private val dataSourceFactory: z0<androidx.media3.datasource.l?>,
    private val isBuffering: z0<Boolean>,
    private val isHls: z0<Boolean>,
    private val showResumeDialog: z0<Boolean>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** SKELETON */
class VixsrcHlsOverride : HlsExtractorFactory
