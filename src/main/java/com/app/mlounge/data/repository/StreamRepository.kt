package com.app.mlounge.data.repository

import android.content.Context
import com.app.mlounge.data.remote.ApiClient
import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.data.remote.model.EpornerResolveResponse
import com.app.mlounge.data.remote.model.EpornerSourceDetail
import java.net.URI
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's stream API at the base address setting. Every call blocks and throws on a failed
 * request or a malformed answer, so callers run it on Dispatchers.IO.
 */
class StreamRepository(private val context: Context) {
    /** Provider names, in the server's order. */
    fun providers(): Set<String> {
        val array = JSONArray(ApiClient.getText(context, "providers.json"))
        return (0 until array.length()).mapTo(LinkedHashSet()) { array.getString(it) }
    }

    fun movieStreams(provider: String, contentId: String): List<ChqStream> =
        streams("streams/$provider/movie/$contentId.json")

    fun tvStreams(provider: String, contentId: String, season: Int, episode: Int): List<ChqStream> =
        streams("streams/$provider/tv/$contentId/$season/$episode.json")

    fun animeStreams(contentId: String): List<ChqStream> = streams("anime/$contentId.json")

    fun resolveEporner(contentId: String): EpornerResolveResponse {
        val groups = JSONObject(ApiClient.getText(context, "resolve/eporner/$contentId.json"))
            .optJSONObject("sources") ?: return EpornerResolveResponse(null)
        return EpornerResolveResponse(groups.keys().asSequence().associateWith { group ->
            val entries = groups.getJSONObject(group)
            entries.keys().asSequence().associateWith { key ->
                val detail = entries.getJSONObject(key)
                EpornerSourceDetail(
                    detail.optString("label").ifEmpty { null },
                    detail.optString("url").ifEmpty { null }?.let(::absolute)
                )
            }
        })
    }

    private fun streams(path: String): List<ChqStream> {
        val array = JSONArray(ApiClient.getText(context, path))
        return List(array.length()) {
            val item = array.getJSONObject(it)
            ChqStream(
                item.optString("name"), absolute(item.getString("url")), item.optString("quality"),
                item.optString("type"), item.optString("format"), null
            )
        }
    }

    // A relative url in an answer is taken against the base address, as for subtitles.
    private fun absolute(url: String): String = URI(ApiClient.baseUrl(context)).resolve(url).toString()
}
