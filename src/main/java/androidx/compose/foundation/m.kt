package androidx.compose.foundation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.z0
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** The player screen's tap handler (id 7): a tap anywhere shows or hides the controls. */
class m(bodyId: Int, private val controlsVisible: z0<Boolean>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures(onTap = { controlsVisible.value = !controlsVisible.value })
}
