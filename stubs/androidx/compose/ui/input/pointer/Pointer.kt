// Stands in for PointerInputEventHandler, PointerInputScope and Modifier.pointerInput (R8 host `f0`).
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Element
import androidx.compose.ui.r
import androidx.compose.ui.unit.IntSize

fun interface PointerInputEventHandler {
    suspend fun PointerInputScope.invoke()
}

interface PointerInputScope {
    val size: IntSize
}

object f0 {
    fun a(modifier: r, key1: Any?, block: PointerInputEventHandler): r = modifier.d(Element('P', block))
}
