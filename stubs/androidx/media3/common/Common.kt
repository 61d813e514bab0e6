// Stands in for androidx.media3.common (Media3): Player, tracks, C, PlaybackException, and MediaItem
// with the R8-named pieces of its inlined Builder (e0 = MediaItem, z, w, y, u, x, f1, a0, h0).
package androidx.media3.common

import android.net.Uri
import androidx.media3.exoplayer.source.a
import androidx.media3.exoplayer.trackselection.k

/** Player: what the screen drives and polls. */
interface Player {
    fun play()
    fun pause()
    fun prepare()
    fun seekTo(positionMs: Long)
    fun seekBack()
    fun seekForward()
    fun release()
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun setMediaSource(source: a)
    val currentPosition: Long
    /** Length in ms, or [C.TIME_UNSET] while unknown. */
    val duration: Long
    val isPlaying: Boolean
    var playWhenReady: Boolean
    val playbackState: Int
    val currentTracks: Tracks
    val isCurrentMediaItemLive: Boolean
    val playerError: PlaybackException?
    val currentMediaItem: MediaItem?
    var trackSelectionParameters: k

    /** Player.Listener; every event defaults to doing nothing. */
    interface Listener {
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlayerError(error: PlaybackException) {}
        fun onTracksChanged(tracks: Tracks) {}
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }
}

object C {
    const val TIME_UNSET = -9223372036854775807L
    const val TRACK_TYPE_AUDIO = 1
    const val TRACK_TYPE_TEXT = 3
}

/** A playback failure; [errorCode] 2000 = ERROR_CODE_IO_UNSPECIFIED. */
class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause)

data class Format(val id: String?, val label: String?, val language: String?, val sampleMimeType: String?)

/** Tracks of one [type] (C.TRACK_TYPE_*); equal when type and formats are equal, as the real one. */
class TrackGroup(val type: Int, vararg formats: Format) {
    private val formats = formats.toList()
    val length get() = formats.size
    fun getFormat(index: Int) = formats[index]
    override fun equals(other: Any?) = other is TrackGroup && other.type == type && other.formats == formats
    override fun hashCode() = formats.hashCode() + type
}

class TrackSelectionOverride(val mediaTrackGroup: TrackGroup, trackIndex: Int) {
    val trackIndices = listOf(trackIndex)
}

class Tracks(val groups: List<Group>) {
    /** One group as the player offers it, with which of its tracks play. */
    class Group(val mediaTrackGroup: TrackGroup, private val selected: BooleanArray) {
        val type get() = mediaTrackGroup.type
        val length get() = mediaTrackGroup.length
        fun getTrackFormat(index: Int) = mediaTrackGroup.getFormat(index)
        fun isTrackSelected(index: Int) = selected[index]
    }
}

/** MediaItem; R8 calls its constructor `e0`. Only [localConfiguration] is read back. */
class MediaItem(mediaId: String, clipping: w, val localConfiguration: z?, live: y, metadata: h0, request: a0) {
    /** A side-loaded subtitle file. selectionFlags 1 = C.SELECTION_FLAG_DEFAULT. */
    class SubtitleConfiguration(val uri: Uri, val mimeType: String?, val language: String?, val label: String?, val selectionFlags: Int) {
        class Builder(private val uri: Uri) {
            private var mime: String? = null
            private var lang: String? = null
            private var label: String? = null
            private var flags = 0
            fun setMimeType(v: String?) = apply { mime = v }
            fun setLanguage(v: String?) = apply { lang = v }
            fun setLabel(v: String?) = apply { label = v }
            fun setSelectionFlags(v: Int) = apply { flags = v }
            fun build() = SubtitleConfiguration(uri, mime, lang, label, flags)
        }
    }
}

typealias e0 = MediaItem

/** MediaItem.LocalConfiguration (drm/ads argument unused). */
class z(val uri: Uri, val mimeType: String?, drm: Any?, streamKeys: List<*>, val subtitleConfigurations: com.google.common.collect.h0, imageDurationMs: Long)

/** ClippingConfiguration.Builder. */
class u
/** DrmConfiguration.Builder. */
class f1
/** LiveConfiguration.Builder. */
class x
/** ClippingProperties built from [u]. */
class w(builder: u)
/** LiveConfiguration built from [x]. */
class y(builder: x)

/** MediaItem.RequestMetadata; `a` = EMPTY. */
class a0 {
    companion object { val a = a0() }
}

/** MediaMetadata; `B` = EMPTY. */
class h0 {
    companion object { val B = h0() }
}
