// Stands in for Compose animation-core's SeekableTransitionState (R8 name h1), with the
// accessor of its private runAnimations() that c1 body 0 calls.
package androidx.compose.animation.core

import kotlin.coroutines.Continuation

/** A seekable transition; [currentState] reaches [targetState] once its animations have run. */
class h1(@JvmField var currentState: Any?, @JvmField var targetState: Any?) {
    companion object {
        /** runAnimations(): plays the pending animations to their end. No frames here, so at once. */
        fun v(state: h1, cont: Continuation<Any?>): Any? {
            state.currentState = state.targetState
            return Unit
        }
    }
}
