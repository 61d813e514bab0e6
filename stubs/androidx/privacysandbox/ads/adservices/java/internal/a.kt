// Stands in for the R8 outline host `androidx.privacysandbox.ads.adservices.java.internal.a` (Compose outlines).
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.compose.foundation.interaction.k
import androidx.compose.runtime.i
import androidx.compose.runtime.s
import androidx.compose.ui.node.LayoutNode

object a {
    /** remember { MutableInteractionSource() } on an empty slot: creates and stores it. */
    fun g(composer: s): Any = k().also { composer.l0(it) }

    fun z(hash: Int, composer: s, setKeyHash: (LayoutNode, Int) -> Unit, composer2: s, assertion: (LayoutNode) -> Unit) {
        i.p(composer, hash, setKeyHash)
        i.u(composer2, assertion)
    }
}
