// Stands in for androidx.compose.foundation.interaction: Interaction, its Focus/Press/Hover kinds, and
// MutableInteractionSource (R8 `k`).
package androidx.compose.foundation.interaction

import androidx.compose.runtime.z0
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

interface Interaction

interface FocusInteraction : Interaction {
    class Focus : FocusInteraction

    class Unfocus(val focus: Focus) : FocusInteraction
}

interface PressInteraction : Interaction {
    class Press(val pressPosition: Offset) : PressInteraction

    class Release(val press: Press) : PressInteraction

    class Cancel(val press: Press) : PressInteraction
}

interface HoverInteraction : Interaction {
    class Enter : HoverInteraction

    class Exit(val enter: Enter) : HoverInteraction
}

class k {
    /** interactions. */
    @JvmField
    val a_2 = MutableSharedFlow<Interaction>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** collectIsFocusedAsState's value: a node using this source holds focus. */
    internal val focused = z0(false)
    private var focus: FocusInteraction.Focus? = null

    /**
     * Unlike Compose, where collectIsFocusedAsState derives focus by collecting Focus and Unfocus
     * interactions, this stub sets focused directly here; a call repeating the current state emits
     * nothing.
     */
    internal fun focus(on: Boolean) {
        val old = focus
        if (on == (old != null)) return
        focus = if (on) FocusInteraction.Focus().also { a_2.tryEmit(it) } else null
        if (old != null) a_2.tryEmit(FocusInteraction.Unfocus(old))
        focused.value = on
    }
}
