// Stands in for androidx.compose.foundation.gestures.detectTapGestures, and the scope the host's tap uses.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.awaitCancellation

/** A nominal 1000x100 pointer area holding one pending tap at [fraction] of its width. */
internal class TapScope(fraction: Float) : PointerInputScope {
    override val size = IntSize(1000, 100)
    val tap = Offset(fraction * size.width, size.height / 2f)
}

/** Delivers the pending tap to [onTap]; any other scope has no pointer events, so it waits for ever. */
suspend fun PointerInputScope.detectTapGestures(onTap: ((Offset) -> Unit)? = null) {
    if (this !is TapScope) awaitCancellation()
    onTap?.invoke(tap)
}
