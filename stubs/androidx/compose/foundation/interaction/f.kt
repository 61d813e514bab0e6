// Stands in for Compose's R8-merged interaction collector class f.
package androidx.compose.foundation.interaction

import androidx.compose.material3.s3
import kotlin.jvm.internal.w
import kotlinx.coroutines.flow.FlowCollector

/**
 * Merged collectors; id 3 is the Switch thumb's: [presses] counts open presses, and the thumb is
 * re-measured when its pressed look changes.
 */
class f(@JvmField val bodyId: Int, private val presses: w, private val node: s3) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (bodyId) {
            3 -> {
                when (value) {
                    is PressInteraction.Press -> presses.element++
                    is PressInteraction.Release, is PressInteraction.Cancel -> presses.element--
                }
                val pressed = presses.element > 0
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    node.measurements++
                }
            }
            else -> error("f has no body $bodyId")
        }
    }
}
