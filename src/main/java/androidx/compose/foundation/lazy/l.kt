package androidx.compose.foundation.lazy

import androidx.compose.runtime.z0

/** A player dialog's dismiss: clears its flag (17 audio, 18 subtitles, 19 style, 20 resume). */
class l(private val flag: z0<Boolean>, bodyId: Int) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
