// Stands in for Compose foundation's LazyListState (R8 name x) and the members c1 bodies 6 and 7
// touch on it and on LazyGridState: the scroll position, the item animator and Remeasurement.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.f1

/** A lazy list's state: [e_2] its scroll position, [n_2] its item animator, [k] its remeasurement. */
class x(index: Int = 0) {
    @JvmField
    val e_2 = LazyScrollPosition(index)

    @JvmField
    val n_2 = LazyItemAnimator()

    @JvmField
    var k: Remeasurement? = null
}

/** First visible item [b_2] and its scroll offset [c]; [e] is the key last seen at that index. */
class LazyScrollPosition(index: Int) {
    @JvmField
    val b_2 = f1(index)

    @JvmField
    val c = f1(0)

    @JvmField
    var e: Any? = null

    /** update(index, scrollOffset). */
    fun a(index: Int, scrollOffset: Int) {
        b_2.intValue = index
        c.intValue = scrollOffset
    }
}

/** Item placement animations; [b] is the key-to-index map of the last pass. */
class LazyItemAnimator {
    @JvmField
    var b: Any? = null

    /** Running item animations. */
    val animations = mutableListOf<Any>()

    /** releaseAnimations(). */
    fun d() = animations.clear()
}

/** Asks the layout to measure again; [k] is forceRemeasure(). */
class Remeasurement {
    /** forceRemeasure() calls so far. */
    var count = 0

    fun k() {
        count++
    }
}
