// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope, and a recording one for Canvas.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

interface DrawScope {
    val size: Size

    fun drawRect(color: Long, topLeft: Offset = Offset(0f, 0f), size: Size = this.size)
}

/** Lists what is drawn, on a nominal 1000x100 canvas. */
internal class RecordingDrawScope : DrawScope {
    override val size = Size(1000f, 100f)
    val rects = ArrayList<String>()

    override fun drawRect(color: Long, topLeft: Offset, size: Size) {
        rects += "rect(%d,%d %dx%d #%08X)".format(
            topLeft.x.toInt(), topLeft.y.toInt(), size.width.toInt(), size.height.toInt(), (color ushr 32).toInt()
        )
    }
}
