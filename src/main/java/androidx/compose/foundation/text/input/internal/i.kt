package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.e1
import androidx.compose.runtime.z0
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Merged suspend lambdas, selected by [bodyId]: id 0 is the cursor blink of a
 * CursorAnimationState (c1 body 9), id 9 the player's subtitle size sync.
 */
class i : suspend (CoroutineScope) -> Any? {
    @JvmField
    val bodyId: Int

    /** The cursor state (id 0) or the stored subtitle size preference (id 9). */
    @JvmField
    val captured: Any?

    /** The subtitle size the player shows (id 9). */
    @JvmField
    val subtitleSize: e1?

    constructor(captured: Any?, completion: Continuation<*>?, id: Int) {
        bodyId = id
        this.captured = captured
        subtitleSize = null
    }

    constructor(pref: z0<Float>, subtitleSize: e1, completion: Continuation<*>?, id: Int) {
        bodyId = id
        captured = pref
        this.subtitleSize = subtitleSize
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (bodyId) {
            // snapToVisibleAndAnimate(): the new blink first waits for the old one to end. The
            // cursor shows at once, then hides and shows every 500 ms; it is hidden when stopped.
            0 -> {
                val state = captured as j
                val oldJob = state.job
                state.job = null
                state.job = scope.launch {
                    oldJob?.cancelAndJoin()
                    try {
                        state.cursorAlpha = 1f
                        if (!state.animate) awaitCancellation()
                        while (true) {
                            delay(500)
                            state.cursorAlpha = 0f
                            delay(500)
                            state.cursorAlpha = 1f
                        }
                    } finally {
                        state.cursorAlpha = 0f
                    }
                }
            }
            // A newly stored size reaches the size the player shows.
            9 -> subtitleSize!!.floatValue = (captured as z0<Float>).value
            else -> error("i has no body $bodyId")
        }
        return Unit
    }
}
