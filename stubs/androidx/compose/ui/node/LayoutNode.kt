// Stands in for androidx.compose.ui.node.LayoutNode and ComposeUiNode.Companion (R8 `f`): plain nodes that
// keep what a person sees (kind, text) and what they can do (click, focus, keys, pointer input).
package androidx.compose.ui.node

import android.view.KeyEvent
import androidx.compose.foundation.interaction.k
import androidx.compose.ui.Element
import androidx.compose.ui.Then
import androidx.compose.ui.focus.y
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.r

class LayoutNode(var kind: String, var text: String? = null) {
    var parent: LayoutNode? = null
    val children = ArrayList<LayoutNode>()

    /** Extra text for the dump (icon name, drawn rects, view class). */
    var info: String? = null
    var click: (() -> Unit)? = null
    var source: k? = null
    var requester: y? = null
    var focusable = false
    val keys = ArrayList<(KeyEvent) -> Boolean>()
    var pointer: PointerInputEventHandler? = null

    /** Dialog nodes: onDismissRequest and whether back dismisses. */
    var dismiss: (() -> Unit)? = null
    var backDismiss = true

    val focusTarget get() = focusable || requester != null || click != null

    /** What identifies this focus target from one pass to the next. */
    val focusId: Any? get() = requester ?: source ?: click

    @Suppress("UNCHECKED_CAST")
    fun set(modifier: r?) {
        when (modifier) {
            is Then -> {
                set(modifier.first)
                set(modifier.second)
            }
            is Element -> when (modifier.kind) {
                'C' -> click = modifier.value as () -> Unit
                'S' -> source = modifier.value as k? ?: source
                'F' -> {
                    focusable = true
                    source = modifier.value as k? ?: source
                }
                'R' -> requester = modifier.value as y
                'K' -> keys.add(modifier.value as (KeyEvent) -> Boolean)
                'P' -> pointer = modifier.value as PointerInputEventHandler
            }
        }
    }

    /** This node and its descendants in tree order, optionally without dialog windows below it. */
    fun all(skipDialogs: Boolean, into: MutableList<LayoutNode> = ArrayList()): List<LayoutNode> {
        into.add(this)
        for (child in children) if (!skipDialogs || child.kind != "Dialog") child.all(skipDialogs, into)
        return into
    }
}

object f {
    fun b(): () -> LayoutNode = { LayoutNode("Box") }

    /** SetMeasurePolicy: the policy here is the node kind (Box, Row or Column). */
    fun d(): (LayoutNode, Any?) -> Unit = { node, policy -> node.kind = policy as String }

    fun f(): (LayoutNode, Any?) -> Unit = { _, _ -> }

    fun c(): (LayoutNode, Int) -> Unit = { _, _ -> }

    fun a(): (LayoutNode) -> Unit = {}

    fun e(): (LayoutNode, Any?) -> Unit = { node, modifier -> node.set(modifier as r) }
}
