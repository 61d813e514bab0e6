// Stands in for Compose foundation's LazyLayoutScrollDeltaBetweenPasses (R8 name o0).
package androidx.compose.foundation.lazy.layout

import androidx.compose.animation.core.AnimationState

/** [b] is the scroll delta between measure passes, animated back to 0 (c1 body 8). */
class o0(delta: Float = 0f) {
    @JvmField
    val b = AnimationState(delta)
}
