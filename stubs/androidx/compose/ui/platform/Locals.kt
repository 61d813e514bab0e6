// Stands in for LocalContext's host (R8 `m0`), CompositionLocalsKt (`j1`: LocalDensity `h`,
// LocalViewConfiguration `s`) and ViewConfiguration (`m2`).
package androidx.compose.ui.platform

import android.content.Context
import android.view.ViewConfiguration
import androidx.compose.runtime.CompositionLocal

interface m2 {
    /** longPressTimeoutMillis. */
    fun b(): Long
}

object m0 {
    private val localContext = CompositionLocal<Context?>(null)

    /** LocalContext; the composer answers it with the host view's context. */
    fun c(): CompositionLocal<Context?> = localContext
}

object j1 {
    /** LocalDensity (1 px per dp). */
    @JvmField
    val h = CompositionLocal<Any?>(1f)

    @JvmField
    val s = CompositionLocal<m2>(object : m2 {
        override fun b(): Long = ViewConfiguration.getLongPressTimeout().toLong()
    })
}
