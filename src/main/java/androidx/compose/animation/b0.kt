/*
 * Turns a set error flag into one long toast followed by a call to onBack.
 */
package androidx.compose.animation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.z0
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Error exit (id 29): once the stream fails, a message, then onBack. */
class b0(
    private val context: Context,
    private val onBack: () -> Unit,
    private val hasError: z0<Boolean>,
    completion: Continuation<*>?,
    bodyId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Checks every 250 ms. If the flag never becomes true, the loop only ends when its
        // coroutine is cancelled.
        while (!hasError.value) delay(250)
        Toast.makeText(context, "Cannot play this stream", Toast.LENGTH_LONG).show()
        onBack()
    }
}
