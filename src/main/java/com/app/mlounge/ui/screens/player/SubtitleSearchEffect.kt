package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.z0
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class SubtitleSearchEffect(
    private val contentId: Int,
    private val subtitleTracks: z0<List<*>>,
    private val subtitlesLoading: z0<Boolean>,
    private val season: Int,
    private val episode: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
