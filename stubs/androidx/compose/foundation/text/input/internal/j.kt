// Stands in for Compose foundation's CursorAnimationState (R8 name j), whose blink c1 body 9 runs.
package androidx.compose.foundation.text.input.internal

import kotlinx.coroutines.Job

/** A text cursor; it blinks when [animate], else it stays shown. */
class j(@JvmField val animate: Boolean = true) {
    /** 1 shown, 0 hidden. */
    @Volatile
    var cursorAlpha = 0f

    /** The running blink, replaced by each new start. */
    @JvmField
    var job: Job? = null
}
