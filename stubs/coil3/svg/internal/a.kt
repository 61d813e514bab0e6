// Stands in for the R8 static host `coil3.svg.internal.a`: the Settings icon getter.
package coil3.svg.internal

import androidx.compose.ui.graphics.vector.f

object a {
    private val settings = f("settings")

    fun H(): f = settings
}
