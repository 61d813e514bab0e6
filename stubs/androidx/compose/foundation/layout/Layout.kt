// Stands in for foundation-layout's R8 hosts: SizeKt (`z0`), Arrangement (`h`), Padding/Spacer/BoxScope (`b`),
// LayoutWeightElement (`h0`), BoxKt (`p`), RowKt (`u0`) and ColumnKt (`t`). Sizes and paddings are not laid
// out here; a measure policy is just the node kind.
package androidx.compose.foundation.layout

import androidx.compose.runtime.s as Composer
import androidx.compose.ui.o
import androidx.compose.ui.r as Modifier

object z0 {
    fun d(m: Modifier): Modifier = m

    fun e(m: Modifier, fraction: Float): Modifier = m

    fun f(m: Modifier): Modifier = m

    fun g(m: Modifier, height: Float): Modifier = m

    fun m(m: Modifier, size: Float): Modifier = m

    fun q(m: Modifier, width: Float): Modifier = m
}

object h {
    @JvmField val a: Any = "Start"
    @JvmField val c: Any = "Top"
    @JvmField val d: Any = "Center"

    fun a(): Any = "SpaceBetween"
}

object b {
    /** Spacer. */
    fun d(composer: Composer, modifier: Modifier) {
        composer.leaf("Spacer", modifier)
    }

    fun e(m: Modifier, alignment: Any?): Modifier = m

    fun q(m: Modifier, horizontal: Float, vertical: Float): Modifier = m

    fun r(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = m

    fun s(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = m

    fun n(padding: Float): Modifier = o.b
}

/** RowScope.weight. */
class h0(val weight: Float, val fill: Boolean) : Modifier

object p {
    fun d(alignment: Any?, propagateMinConstraints: Boolean): Any = "Box"

    /** Box(modifier) with no content. */
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        composer.leaf("Box", modifier)
    }
}

object u0 {
    fun a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): Any = "Row"
}

object t {
    fun a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): Any = "Column"
}
