// Stands in for androidx.media3.exoplayer: ExoPlayer, its Builder (R8: m), DefaultLoadControl (R8: g)
// and ExoPlayerImpl (R8: c0), a plain player that reads its source's playlist and keeps time.
package androidx.media3.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Player.Companion.STATE_BUFFERING
import androidx.media3.common.Player.Companion.STATE_ENDED
import androidx.media3.common.Player.Companion.STATE_IDLE
import androidx.media3.common.Player.Companion.STATE_READY
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.a
import androidx.media3.exoplayer.trackselection.k
import java.io.ByteArrayOutputStream
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

interface ExoPlayer : Player

/** DefaultLoadControl; only the buffer durations (ms) are kept, to be read back. */
class g(
    allocator: androidx.media3.exoplayer.upstream.d, val minBufferMs: Int, minBufferForLocalPlaybackMs: Int,
    val maxBufferMs: Int, maxBufferForLocalPlaybackMs: Int, val bufferForPlaybackMs: Int,
    bufferForPlaybackForLocalPlaybackMs: Int, val bufferForPlaybackAfterRebufferMs: Int,
    bufferForPlaybackAfterRebufferForLocalPlaybackMs: Int, targetBufferBytes: Int,
    prioritizeTimeOverSizeThresholds: Boolean, playerTargetBufferBytes: Map<String, Int>
) {
    companion object {
        /** assertGreaterOrEqual. */
        fun a(value: Int, min: Int, name: String, minName: String) =
            require(value >= min) { "$name cannot be less than $minName" }
    }
}

/** ExoPlayer.Builder. */
class m(context: Context) {
    private var loadControl = g(androidx.media3.exoplayer.upstream.d(), 50000, 50000, 50000, 50000, 1000, 1000, 2000, 2000, -1, false, emptyMap())
    private var seekBackIncrementMs = 5000L
    private var seekForwardIncrementMs = 15000L
    /** setLoadControl. */
    fun b(loadControl: g) = apply { this.loadControl = loadControl }
    /** setSeekBackIncrementMs(30_000). */
    fun c() = apply { seekBackIncrementMs = 30_000 }
    /** setSeekForwardIncrementMs(30_000). */
    fun d() = apply { seekForwardIncrementMs = 30_000 }
    /** build. */
    fun a(): ExoPlayer = c0(loadControl, seekBackIncrementMs, seekForwardIncrementMs)
}

/**
 * ExoPlayerImpl. prepare() reads the source on a background thread and reports on the Looper the
 * player was built on; while playing, the position follows that Looper's clock (SystemClock.uptimeMillis).
 */
class c0(val loadControl: g, val seekBackIncrement: Long, val seekForwardIncrement: Long) : ExoPlayer {
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<Player.Listener>()
    private var source: a? = null
    private var released = false
    /** Counts loads, so a superseded one is dropped. */
    private var loads = 0
    private var live = false
    private var audio: TrackGroup? = null
    private var defaultAudio = 0
    /** Position [posAt] held at uptime [timeAt]. */
    private var posAt = 0L
    private var timeAt = 0L
    private val ender = Runnable { change { playbackState = STATE_ENDED } }

    override var playbackState = STATE_IDLE
        private set
    override var duration = C.TIME_UNSET
        private set
    override var playerError: PlaybackException? = null
        private set
    override var playWhenReady = false
        set(value) = change { field = value }
    override var trackSelectionParameters = k()
        set(value) {
            field = value
            if (audio != null) tracksChanged()
        }
    override val isPlaying get() = playbackState == STATE_READY && playWhenReady
    override val isCurrentMediaItemLive get() = live
    override val currentMediaItem get() = source?.mediaItem
    override val currentPosition: Long
        get() = if (!isPlaying) posAt else (posAt + SystemClock.uptimeMillis() - timeAt).let { if (ends()) minOf(it, duration) else it }

    /** The item's side-loaded subtitle, unless text tracks are disabled. */
    val activeSubtitle: MediaItem.SubtitleConfiguration?
        get() = if (C.TRACK_TYPE_TEXT in trackSelectionParameters.disabledTrackTypes) null
        else source?.mediaItem?.localConfiguration?.subtitleConfigurations?.firstOrNull() as MediaItem.SubtitleConfiguration?

    /** The audio renditions; the selected one is the override's, else the default. */
    override val currentTracks: Tracks
        get() {
            val group = audio ?: return Tracks(emptyList())
            val parameters = trackSelectionParameters
            val pick = parameters.overrides[group]?.trackIndices?.first() ?: defaultAudio
            val audioEnabled = C.TRACK_TYPE_AUDIO !in parameters.disabledTrackTypes
            return Tracks(listOf(Tracks.Group(group, BooleanArray(group.length) { audioEnabled && it == pick })))
        }

    private fun ends() = !live && duration != C.TIME_UNSET

    /** Runs [block] on frozen time, then reschedules the end and tells listeners what changed. */
    private fun change(block: () -> Unit) {
        if (released) return
        val wasPlaying = isPlaying
        val oldState = playbackState
        posAt = currentPosition
        timeAt = SystemClock.uptimeMillis()
        block()
        handler.removeCallbacks(ender)
        if (isPlaying && ends()) handler.postDelayed(ender, duration - posAt)
        if (playbackState != oldState) listeners.forEach { it.onPlaybackStateChanged(playbackState) }
        if (isPlaying != wasPlaying) listeners.forEach { it.onIsPlayingChanged(isPlaying) }
    }

    private fun tracksChanged() = listeners.forEach { it.onTracksChanged(currentTracks) }

    override fun setMediaSource(source: a) = change {
        this.source = source
        posAt = 0
        duration = C.TIME_UNSET
        live = false
        if (audio != null) { audio = null; tracksChanged() }
        if (playbackState != STATE_IDLE) load()
    }

    override fun prepare() = change { if (playbackState == STATE_IDLE && source != null) load() }

    /** Goes to BUFFERING and reads the source on a background thread; the result lands on [handler]. */
    private fun load() {
        playbackState = STATE_BUFFERING
        playerError = null
        val mediaSource = source!!
        val id = ++loads
        Thread {
            val result = runCatching { read(mediaSource) }
            handler.post {
                if (id == loads) change {
                    result.onSuccess { set ->
                        set()
                        if (audio != null) tracksChanged()
                        playbackState = STATE_READY
                    }.onFailure { e ->
                        val error = PlaybackException("Source error", e, 2000)
                        playerError = error
                        listeners.forEach { it.onPlayerError(error) }
                        playbackState = STATE_IDLE
                    }
                }
            }
        }.apply { isDaemon = true }.start()
    }

    /**
     * Reads [mediaSource] and returns what to set on the player. A progressive source only has to open. An HLS
     * master gives its audio renditions and its first variant; the media playlist gives duration and liveness.
     */
    private fun read(mediaSource: a): () -> Unit {
        val uri = mediaSource.mediaItem.localConfiguration!!.uri
        var text = fetch(mediaSource, uri, mediaSource is HlsMediaSource)
        if (mediaSource !is HlsMediaSource) return {}
        val lines = text.lines().map { it.trim() }
        var group: TrackGroup? = null
        var defaultIndex = 0
        if (lines.any { it.startsWith("#EXT-X-STREAM-INF") }) {
            val media = lines.filter { it.startsWith("#EXT-X-MEDIA:") && attr(it, "TYPE") == "AUDIO" }
            if (media.isNotEmpty()) {
                defaultIndex = media.indexOfFirst { attr(it, "DEFAULT") == "YES" }.coerceAtLeast(0)
                group = TrackGroup(C.TRACK_TYPE_AUDIO, *media.map {
                    Format("${attr(it, "GROUP-ID")}:${attr(it, "NAME")}", attr(it, "NAME"), attr(it, "LANGUAGE"), null)
                }.toTypedArray())
            }
            val variant = lines.dropWhile { !it.startsWith("#EXT-X-STREAM-INF") }.first { it.isNotEmpty() && !it.startsWith("#") }
            text = fetch(mediaSource, Uri.parse(URI(uri.toString()).resolve(variant).toString()))
        }
        val durationMs = (Regex("#EXTINF:([0-9.]+)").findAll(text).sumOf { it.groupValues[1].toDouble() } * 1000).toLong()
        val isLive = "#EXT-X-ENDLIST" !in text
        return { audio = group; defaultAudio = defaultIndex; duration = durationMs; live = isLive }
    }

    /** Opens [uri] through the source's DataSource.Factory (so its headers go along), reading the [body] if asked. */
    private fun fetch(mediaSource: a, uri: Uri, body: Boolean = true): String {
        val dataSource = mediaSource.dataSourceFactory.createDataSource()
        try {
            dataSource.open(DataSpec(uri))
            val out = ByteArrayOutputStream()
            val buf = ByteArray(DEFAULT_BUFFER_SIZE)
            while (body) out.write(buf, 0, dataSource.read(buf, 0, buf.size).takeIf { it >= 0 } ?: break)
            return out.toString("UTF-8")
        } finally {
            dataSource.close()
        }
    }

    /** A playlist tag attribute, unquoted. */
    private fun attr(line: String, name: String) =
        Regex("[:,]$name=(\"[^\"]*\"|[^,]*)").find(line)?.groupValues?.get(1)?.trim('"')

    override fun play() { playWhenReady = true }
    override fun pause() { playWhenReady = false }
    override fun seekTo(positionMs: Long) = change {
        posAt = positionMs.coerceAtLeast(0).let { if (ends()) minOf(it, duration) else it }
        if (playbackState == STATE_ENDED) playbackState = STATE_READY
    }
    override fun seekBack() = seekTo(currentPosition - seekBackIncrement)
    override fun seekForward() = seekTo(currentPosition + seekForwardIncrement)
    override fun addListener(listener: Player.Listener) { listeners += listener }
    override fun removeListener(listener: Player.Listener) { listeners -= listener }

    /** Stops everything; later calls do nothing. */
    override fun release() {
        listeners.clear()
        playWhenReady = false
        change { playbackState = STATE_IDLE }
        handler.removeCallbacksAndMessages(null)
        released = true
        loads++
    }

    /** setMediaSource. */
    fun K(source: a) = setMediaSource(source)
    /** prepare. */
    fun C() = prepare()
    /** setPlayWhenReady. */
    fun M(playWhenReady: Boolean) { this.playWhenReady = playWhenReady }
    /** getTrackSelectionParameters. */
    fun t() = trackSelectionParameters
    /** setTrackSelectionParameters. */
    fun O(parameters: k) { trackSelectionParameters = parameters }
}
