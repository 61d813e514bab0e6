package com.app.mlounge.ui.screens.history

import android.content.Context
import androidx.compose.runtime.g1
import androidx.compose.runtime.z0
import androidx.media3.exoplayer.ExoPlayer
import com.app.mlounge.ui.screens.player.SubtitleTrack
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class SubtitleOffsetHandler(
    private val subtitleTask: z0<Any?>,
    private val scope: CoroutineScope,
    private val subtitleOffset: g1,
    private val selectedSubtitle: z0<SubtitleTrack?>,
    private val player: ExoPlayer,
    private val subtitleContent: z0<Any?>,
    private val context: Context,
    private val url: String,
    private val dataSourceFactory: z0<androidx.media3.datasource.l?>,
    private val isHls: z0<Boolean>
) : (Long) -> Unit {
    override fun invoke(offset: Long) {}
}
