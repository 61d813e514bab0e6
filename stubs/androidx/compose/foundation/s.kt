// Stands in for the R8-merged foundation host `androidx.compose.foundation.s`: background, border, clickable,
// focusable and Canvas. Only clickable and focusable carry behaviour; the look is not drawn.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.k
import androidx.compose.runtime.s as Composer
import androidx.compose.ui.Element
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.RecordingDrawScope
import androidx.compose.ui.r as Modifier

object s {
    fun f(m: Modifier, color: Long, shape: Any?): Modifier = m

    fun g(m: Modifier, color: Long): Modifier = m

    fun e(m: Modifier, brush: Any?): Modifier = m

    fun h(m: Modifier, width: Float, color: Long, shape: Any?): Modifier = m

    /** clickable; mask bit 4 means enabled was defaulted (true). */
    fun j(m: Modifier, source: k?, indication: Any?, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int): Modifier =
        if (enabled || (mask and 4) != 0) m.d(Element('C', onClick)).d(Element('S', source)) else m

    fun o(m: Modifier, source: k?, mask: Int): Modifier = m.d(Element('F', source))

    /** Canvas: runs onDraw on a recording DrawScope; the node lists the rects. */
    fun b(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer, changed: Int) {
        val scope = RecordingDrawScope()
        onDraw(scope)
        composer.leaf("Canvas", modifier).info = scope.rects.joinToString(" ").ifEmpty { null }
    }
}
