// Stands in for Compose foundation's LazyGridState (R8 name x); its member types are the list's.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.LazyItemAnimator
import androidx.compose.foundation.lazy.LazyScrollPosition
import androidx.compose.foundation.lazy.Remeasurement

/** A lazy grid's state: [d] its scroll position, [m_2] its item animator, [j] its remeasurement. */
class x(index: Int = 0) {
    @JvmField
    val d = LazyScrollPosition(index)

    @JvmField
    val m_2 = LazyItemAnimator()

    @JvmField
    var j: Remeasurement? = null
}
