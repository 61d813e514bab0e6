// Stands in for Modifier.onKeyEvent (R8 host `androidx.compose.ui.input.key.c`). Handlers get the native KeyEvent.
package androidx.compose.ui.input.key

import android.view.KeyEvent
import androidx.compose.ui.Element
import androidx.compose.ui.r

object c {
    fun e(modifier: r, onKeyEvent: (KeyEvent) -> Boolean): r = modifier.d(Element('K', onKeyEvent))
}
