// Stands in for Compose foundation's MouseWheelScrollingLogic (R8 name j1) and the coroutineScope
// body of its Channel.busyReceive() (e1).
package androidx.compose.foundation.gestures

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** [f] is the channel of pending mouse-wheel scroll deltas. */
class j1 {
    @JvmField
    val f = Channel<Any?>(Channel.UNLIMITED)
}

/**
 * busyReceive's body: the next element of [channel]. The real one keeps frames ticking while it
 * waits; there are no frames here.
 */
class e1(private val channel: Channel<*>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = channel.receive()
}
