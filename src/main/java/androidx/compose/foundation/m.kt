package androidx.compose.foundation

import androidx.compose.runtime.z0
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** SKELETON */
class m(private val bodyId: Int, private val controlsVisible: z0<Boolean>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {}
}
