/*
 * Fetches a title's subtitle list from the app's API and stores it in subtitleTracks, with
 * subtitlesLoading set true around the request. Both the path and each track's url resolve against
 * the API base url. The download and parse run on the IO dispatcher, and an exception there yields
 * an empty list instead of propagating.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.z0
import com.app.mlounge.MLoungeApp
import com.app.mlounge.data.remote.ApiClient
import com.app.mlounge.util.Logger
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/** Fills subtitleTracks from the API (an episode's when season > 0), loading meanwhile; none for live (0). */
class SubtitleSearchEffect(
    private val contentId: Int, private val subtitleTracks: z0<List<*>>, private val subtitlesLoading: z0<Boolean>,
    private val season: Int, private val episode: Int, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (contentId == 0) return
        subtitlesLoading.value = true
        // Id 42, season 2, episode 5 gives subtitles/42/2/5.json; season 0 gives
        // subtitles/42.json.
        val path = if (season > 0) "subtitles/$contentId/$season/$episode.json" else "subtitles/$contentId.json"
        subtitleTracks.value = withContext(Dispatchers.IO) {
            try {
                val base = URL(ApiClient.baseUrl(MLoungeApp.instance))
                val answer = JSONArray(String(ApiClient.get(URL(base, path).toString())))
                List(answer.length()) {
                    val item = answer.getJSONObject(it)
                    // URL(base, …) keeps an absolute url as it is and resolves a relative one
                    // against the base.
                    val url = URL(base, item.getString("url")).toString()
                    SubtitleTrack(url, item.optString("language"), item.optString("label"))
                }
            } catch (e: Exception) {
                Logger.warn("CinemaHQ-Player", "Subtitle search failed: $e")
                emptyList()
            }
        }
        subtitlesLoading.value = false
    }
}
