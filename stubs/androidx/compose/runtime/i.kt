// Stands in for the R8 static host `androidx.compose.runtime.i` (mutableStateOf, collectAsState, the node
// Updater calls, currentCompositeKeyHashCode, monotonicFrameClock) and the frame clock it returns.
package androidx.compose.runtime

import android.os.SystemClock
import androidx.compose.ui.node.LayoutNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The frame clock of the main Looper: one frame every 16 ms. */
object MonotonicFrameClock {
    /** withFrameNanos in CPS form: waits a frame, then returns onFrame(frame time in ns). */
    fun a(cont: Continuation<Any?>, onFrame: (Long) -> Any?): Any? =
        (suspend {
            withContext(Dispatchers.Main) {
                delay(16)
                onFrame(SystemClock.uptimeMillis() * 1_000_000L)
            }
        }).startCoroutineUninterceptedOrReturn(cont)
}

object i {
    /** collectAsState's remembered value: the state and the job collecting [flow] into it. */
    private class Collecting(val flow: Any, val state: z0<*>, val job: Job) : RememberObserver {
        override fun onForgotten() = job.cancel()
    }

    fun <T> s(value: T): z0<T> = z0(value)

    fun r(value: Float): e1 = e1(value)

    /** collectAsState(initial, context): the state starts at [initial]; a new flow restarts collection. */
    @Suppress("UNCHECKED_CAST")
    fun <T> f(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: s, changed: Int, defaults: Int): z0<T> {
        val old = composer.Q() as? Collecting
        val state = (old?.state ?: z0(initial)) as z0<T>
        if (old?.flow !== flow) {
            val job = composer.effects.launch(context ?: EmptyCoroutineContext) { flow.collect { state.value = it } }
            composer.l0(Collecting(flow, state, job))
        }
        return state
    }

    fun n(composer: s): Long = composer.T

    /** Updater.set: applies [block] to the node being emitted. */
    fun y(composer: s, value: Any?, block: (LayoutNode, Any?) -> Unit) = block(composer.node, value)

    fun p(composer: s, value: Int, block: (LayoutNode, Int) -> Unit) {}

    fun u(composer: s, block: (LayoutNode) -> Unit) {}

    fun o(context: CoroutineContext): MonotonicFrameClock = MonotonicFrameClock
}
