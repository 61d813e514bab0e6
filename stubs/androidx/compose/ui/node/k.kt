// Stands in for the R8 static host `k` holding Compose UI's
// CompositionLocalConsumerModifierNode.currentValueOf().
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal

object k {
    /** currentValueOf(local): a node outside any composition sees the local's default. */
    fun <T> h(node: Any?, local: CompositionLocal<T>): T = local.defaultValue
}
