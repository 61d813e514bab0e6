// Stands in for Media3's HlsMediaSource, its Factory (R8-named members) and HlsExtractorFactory.
package androidx.media3.exoplayer.hls

import androidx.media3.common.MediaItem
import androidx.media3.datasource.l
import androidx.media3.exoplayer.source.a

/** Marks a source whose uri is an HLS playlist, read by the player. */
class HlsMediaSource(mediaItem: MediaItem, dataSourceFactory: l) : a(mediaItem, dataSourceFactory) {
    class Factory(private val dataSourceFactory: l) {
        /** allowChunklessPreparation. */
        var k = true
        /** extractorFactory; kept, not used by the stand-in. */
        var b: HlsExtractorFactory? = null
        /** createMediaSource. */
        fun d(mediaItem: MediaItem) = HlsMediaSource(mediaItem, dataSourceFactory)
    }
}

interface HlsExtractorFactory
