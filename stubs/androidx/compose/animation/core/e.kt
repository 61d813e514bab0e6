// Stands in for the R8 static host `e` holding animation-core's spring() and
// AnimationState.animateTo(), and for AnimationState<Float, AnimationVector1D>.
package androidx.compose.animation.core

import kotlin.coroutines.Continuation

/** A Float animation's state: [value] is where it stands. */
class AnimationState(@JvmField var value: Float)

object e {
    /** A spring's parameters; [visibilityThreshold] is the distance that counts as arrived. */
    data class Spring(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float?)

    /** spring$default: bit 0 of [defaults] gives dampingRatio its default, no bounce (1f). */
    fun m(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, defaults: Int): Spring =
        Spring(if (defaults and 1 != 0) 1f else dampingRatio, stiffness, visibilityThreshold)

    /**
     * animateTo(targetValue, spec, sequentialAnimation = true, block): with no frames to animate
     * over, the state lands on [targetValue] and [block] sees it once.
     */
    fun f(state: AnimationState, targetValue: Float?, spec: Spring, block: (Any?) -> Unit, cont: Continuation<Any?>): Any? {
        state.value = targetValue!!
        block(state)
        return Unit
    }
}
