// Stands in for Media3's BaseMediaSource (R8: androidx.media3.exoplayer.source.a) and
// DefaultMediaSourceFactory (R8: r). A source is its item plus the factory its bytes come through.
package androidx.media3.exoplayer.source

import androidx.media3.common.MediaItem
import androidx.media3.datasource.l

/** BaseMediaSource; the player opens [mediaItem]'s uri through [dataSourceFactory]. */
open class a(val mediaItem: MediaItem, val dataSourceFactory: l)

/** DefaultMediaSourceFactory; `d` = createMediaSource, giving a progressive source. */
class r(private val dataSourceFactory: l, extractorsFactory: androidx.media3.extractor.l) {
    fun d(mediaItem: MediaItem) = a(mediaItem, dataSourceFactory)
}
