// Stands in for FocusRequester (R8 `y`) and Modifier.focusRequester (host `d`).
package androidx.compose.ui.focus

import androidx.compose.ui.Element
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.r

class y {
    /** Focuses the node carrying this requester in the current tree; does nothing when there is none. */
    fun requestFocus() = ComposeView.each { it.requestFocusFor(this) }
}

object d {
    fun k(modifier: r, requester: y): r = modifier.d(Element('R', requester))
}
