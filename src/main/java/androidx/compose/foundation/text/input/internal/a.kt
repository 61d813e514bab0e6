package androidx.compose.foundation.text.input.internal

import android.app.Activity
import android.view.WindowManager
import kotlinx.coroutines.flow.FlowCollector

/** Merged collectors; [bodyId] selects what each value does to [captured]. */
class a(id: Int, @JvmField val captured: Any?) : FlowCollector<Any?> {
    @JvmField
    val bodyId: Int = id

    override suspend fun emit(value: Any?) {
        when (bodyId) {
            // Keep screen on (c1 body 15): the activity's window holds the screen on while true.
            3 -> {
                val window = (captured as Activity).window
                if (value as Boolean) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            // Each update of an appsalt source goes to its observer (c1 body 26).
            9 -> (captured as com.appsalt.internal.StateObserver).onUpdate(value)
        }
    }
}
