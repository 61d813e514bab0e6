// Stands in for Compose foundation's MagnifierNode (R8 name i1) and its platform magnifier (v1).
package androidx.compose.foundation

import kotlinx.coroutines.channels.Channel

/** [Q] is the magnifier (a v1) while one is shown; [V] signals that the content must be redrawn. */
class i1 {
    @JvmField
    var Q: Any? = null

    @JvmField
    var V: Channel<Unit>? = null
}

/** The platform magnifier; [d] (updateContent) redraws what it shows. */
class v1 {
    /** Content updates so far. */
    var updates = 0

    fun d() {
        updates++
    }
}
