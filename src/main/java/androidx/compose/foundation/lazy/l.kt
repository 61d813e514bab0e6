package androidx.compose.foundation.lazy

import androidx.compose.runtime.z0

/** SKELETON */
class l(private val flag: z0<Boolean>, private val bodyId: Int) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
