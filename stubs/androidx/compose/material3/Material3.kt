// Stands in for material3's R8 hosts: Text (`p3`), Icon (`f1`), IconButton and the Button family (`t2`),
// CircularProgressIndicator (`o2`), LocalTypography (`u3`) and Typography (`t3`).
package androidx.compose.material3

import androidx.compose.foundation.interaction.k
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.s as Composer
import androidx.compose.ui.graphics.vector.f as ImageVector
import androidx.compose.ui.r as Modifier
import androidx.compose.ui.text.font.k as FontWeight

object p3 {
    /** Text: a node holding [text]; the styling parameters are not drawn. */
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        composer.leaf("Text", modifier, text)
    }
}

object f1 {
    /** Icon: a node holding the description and, as info, the vector's name. */
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        composer.leaf("Icon", modifier, contentDescription).info = "(${imageVector.name})"
    }
}

object t2 {
    /** IconButton; defaults bit 4 means enabled was defaulted (true). */
    fun e(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: Any?, interactionSource: k?, shape: Any?,
        content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int
    ) = button(onClick, modifier, enabled || (defaults and 4) != 0, interactionSource, composer) { content(composer, 0) }

    /** Button (10-parameter family); defaults bit 4 means enabled was defaulted (true). */
    fun h(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        interactionSource: k?, content: (Any?, Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int
    ) = button(onClick, modifier, enabled || (defaults and 4) != 0, interactionSource, composer) { content(Unit, composer, 0) }

    private fun button(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, source: k?, composer: Composer, content: () -> Unit) =
        composer.node("Button", modifier) {
            if (enabled) it.click = onClick
            if (source != null) it.source = source
            content()
        }
}

object o2 {
    /** Indeterminate CircularProgressIndicator. */
    fun a(
        modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, defaults: Int
    ) {
        composer.leaf("Progress", modifier)
    }
}

/** Typography; `c()` is the one TextStyle the player reads (not drawn here). */
class t3 {
    fun c(): Any = "titleLarge"
}

object u3 {
    /** LocalTypography. */
    @JvmField
    val a = CompositionLocal(t3())
}
