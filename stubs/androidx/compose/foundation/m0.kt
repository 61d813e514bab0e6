// Stands in for Compose foundation's DefaultDebugIndication.DefaultDebugIndicationInstance
// (R8 name m0) and its merged interaction collector l0.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.k
import kotlin.jvm.internal.w
import kotlinx.coroutines.flow.FlowCollector

/** Draws press, hover and focus overlays for the interactions of [L]. */
class m0(@JvmField val L: k) {
    var isPressed = false
    var isHovered = false
    var isFocused = false

    /** invalidateDraw() calls: one each time an overlay flag changes. */
    var draws = 0
}

/** Merged collectors; id 0 counts presses, hovers and focuses for [node] and redraws on a change. */
class l0(
    private val presses: w,
    private val hovers: w,
    private val focuses: w,
    private val node: m0,
    @JvmField val bodyId: Int,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (bodyId) {
            0 -> {
                when (value) {
                    is PressInteraction.Press -> presses.element++
                    is PressInteraction.Release, is PressInteraction.Cancel -> presses.element--
                    is HoverInteraction.Enter -> hovers.element++
                    is HoverInteraction.Exit -> hovers.element--
                    is FocusInteraction.Focus -> focuses.element++
                    is FocusInteraction.Unfocus -> focuses.element--
                }
                val pressed = presses.element > 0
                val hovered = hovers.element > 0
                val focused = focuses.element > 0
                if (pressed != node.isPressed || hovered != node.isHovered || focused != node.isFocused) {
                    node.isPressed = pressed
                    node.isHovered = hovered
                    node.isFocused = focused
                    node.draws++
                }
            }
            else -> error("l0 has no body $bodyId")
        }
    }
}
