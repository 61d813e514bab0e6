package com.app.mlounge.data.remote

import android.content.Context
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.data.local.prefs.PrefKeys
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Blocking GETs to the app's API and to other hosts. Call off the main thread. */
object ApiClient {
    /** The API's base address from API_BASE_URL, ending in "/". */
    fun baseUrl(context: Context): String {
        val base = runBlocking { DataStoreProvider.getDataStore(context).b().first()[PrefKeys.API_BASE_URL] }
            ?: throw IOException("API_BASE_URL is not set")
        return base.trimEnd('/') + "/"
    }

    /** The body of [url]; throws IOException when the answer is not 2xx. */
    fun get(url: String, headers: Map<String, String>? = null): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for $url")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /** The text at [path] under the base address, e.g. "providers.json". */
    fun getText(context: Context, path: String): String = String(get(baseUrl(context) + path))
}
