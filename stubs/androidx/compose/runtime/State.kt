// Stands in for Compose's snapshot states: MutableState (R8 `z0`) and the Float/Int/Long states (`e1`, `f1`,
// `g1`). Writing a new value schedules one recomposition of every live composition.
package androidx.compose.runtime

import androidx.compose.ui.platform.ComposeView

open class z0<T>(value: T) {
    var value: T = value
        set(v) {
            if (v != field) {
                field = v
                ComposeView.invalidateAll()
            }
        }
}

class e1(value: Float) {
    var floatValue: Float = value
        set(v) {
            if (v != field) {
                field = v
                ComposeView.invalidateAll()
            }
        }

    fun g(): Float = floatValue
}

class f1(value: Int) {
    var intValue: Int = value
        set(v) {
            if (v != field) {
                field = v
                ComposeView.invalidateAll()
            }
        }

    fun g(): Int = intValue
}

class g1(value: Long) {
    var longValue: Long = value
        set(v) {
            if (v != field) {
                field = v
                ComposeView.invalidateAll()
            }
        }

    fun g(): Long = longValue
}
