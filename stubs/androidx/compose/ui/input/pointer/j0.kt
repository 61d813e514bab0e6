// Stands in for Compose UI's SuspendingPointerInputModifierNodeImpl (R8 name j0).
package androidx.compose.ui.input.pointer

import androidx.compose.ui.unit.IntSize

/** A pointer input node of [size]; c1 body 12 runs its handler [N] with the node as scope. */
class j0(@JvmField val N: PointerInputEventHandler, override val size: IntSize) : PointerInputScope
