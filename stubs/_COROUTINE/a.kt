// Stands in for the R8 static host `_COROUTINE.a`: collectIsFocusedAsState.
package _COROUTINE

import androidx.compose.foundation.interaction.k
import androidx.compose.runtime.s
import androidx.compose.runtime.z0

object a {
    /** True while a node using [interactionSource] holds focus. */
    fun j(interactionSource: k, composer: s, changed: Int): z0<Boolean> = interactionSource.focused
}
