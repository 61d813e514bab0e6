// Stands in for androidx.media3.datasource: DataSource, DataSpec, DataSource.Factory (R8: l),
// DefaultHttpDataSource and DefaultDataSource, reading through java.net and the ContentResolver.
package androidx.media3.datasource

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class DataSpec(val uri: Uri)

interface DataSource {
    /** Opens the uri; returns the length, or -1 when unknown. */
    fun open(dataSpec: DataSpec): Long
    /** Reads up to [length] bytes; -1 at the end. */
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
    fun close()
}

/** DataSource.Factory. */
fun interface l {
    fun createDataSource(): DataSource
}

/** A DataSource over the stream [opener] gives. */
private class StreamDataSource(private val opener: (Uri) -> Pair<InputStream, Long>) : DataSource {
    private var input: InputStream? = null
    override fun open(dataSpec: DataSpec) = opener(dataSpec.uri).let { input = it.first; it.second }
    override fun read(buffer: ByteArray, offset: Int, length: Int) = input!!.read(buffer, offset, length)
    override fun close() { input?.close(); input = null }
}

class DefaultHttpDataSource {
    /** Each request carries the default request properties and the user agent. */
    class Factory : l {
        private var headers = mapOf<String, String>()
        private var userAgent: String? = null
        fun setDefaultRequestProperties(properties: Map<String, String>) = apply { headers = properties }
        fun setUserAgent(agent: String?) = apply { userAgent = agent }
        override fun createDataSource(): DataSource = StreamDataSource { uri ->
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection
            connection.connectTimeout = 8000
            connection.readTimeout = 8000
            userAgent?.let { connection.setRequestProperty("User-Agent", it) }
            headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
            if (connection.responseCode !in 200..299) throw IOException("Response code: ${connection.responseCode}")
            connection.inputStream to connection.contentLengthLong
        }
    }
}

class DefaultDataSource {
    /** file: and content: are read here, everything else through [baseFactory]. */
    class Factory(private val context: Context, private val baseFactory: l) : l {
        override fun createDataSource() = object : DataSource {
            lateinit var delegate: DataSource
            override fun open(dataSpec: DataSpec): Long {
                delegate = when (dataSpec.uri.scheme) {
                    null, "file" -> StreamDataSource { File(it.path!!).let { f -> f.inputStream() to f.length() } }
                    "content" -> StreamDataSource { context.contentResolver.openInputStream(it)!! to -1L }
                    else -> baseFactory.createDataSource()
                }
                return delegate.open(dataSpec)
            }
            override fun read(buffer: ByteArray, offset: Int, length: Int) = delegate.read(buffer, offset, length)
            override fun close() { if (::delegate.isInitialized) delegate.close() }
        }
    }
}
