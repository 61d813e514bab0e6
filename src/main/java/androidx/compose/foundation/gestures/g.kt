/*
 * Dispatches three no-argument player actions by bodyId, casting first, second and third
 * differently in each case. Any id other than 12 or 13 falls through to the file picker.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.z0
import com.app.mlounge.ui.screens.player.relaunchJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Player actions: 12 system back (a first press only arms backPressed), 13 seek-bar use, 14 file picker. */
class g(private val first: Any?, private val second: Any?, private val third: Any?, private val bodyId: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (bodyId) {
            12 -> {
                val backPressed = third as z0<Boolean>
                // A second press finds backPressed true and runs the callback in first instead of
                // the toast.
                if (backPressed.value) return (first as () -> Unit)()
                backPressed.value = true
                Toast.makeText(second as Context, "Press back again to exit", Toast.LENGTH_SHORT).show()
            }
            // Passes first, second and third on to relaunchJob in the same order.
            13 -> relaunchJob(first as z0<Job?>, second as CoroutineScope, third as z0<Boolean>)
            else -> {
                (third as z0<Boolean>).value = false
                (first as ManagedActivityResultLauncher).launch("*/*")
            }
        }
    }
}
