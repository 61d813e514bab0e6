// Stands in for androidx.media3.ui: PlayerView, SubtitleView and CaptionStyleCompat. Nothing is drawn.
package androidx.media3.ui

import android.content.Context
import android.graphics.Typeface
import android.widget.FrameLayout
import androidx.media3.common.Player

class CaptionStyleCompat(
    val foregroundColor: Int, val backgroundColor: Int, val windowColor: Int,
    val edgeType: Int, val edgeColor: Int, val typeface: Typeface?
)

/** Keeps the caption style and fixed text size it is given. */
class SubtitleView(context: Context) : FrameLayout(context) {
    var style: CaptionStyleCompat? = null
        private set
    /** Size as given to [setFixedTextSize], in [textSizeUnit] (TypedValue.COMPLEX_UNIT_*). */
    var textSize = 0f
        private set
    var textSizeUnit = 0
        private set
    fun setStyle(style: CaptionStyleCompat) { this.style = style }
    fun setFixedTextSize(unit: Int, size: Float) { textSizeUnit = unit; textSize = size }
}

class PlayerView(context: Context) : FrameLayout(context) {
    var player: Player? = null
    var useController = true
    val subtitleView: SubtitleView? = SubtitleView(context).also { addView(it) }

    /** What the screen dump shows of it: the subtitle colours (ARGB) and size. */
    override fun toString() = "PlayerView subtitles %08X on %08X, %s".format(
        subtitleView?.style?.foregroundColor ?: 0, subtitleView?.style?.backgroundColor ?: 0, subtitleView?.textSize
    )
}
