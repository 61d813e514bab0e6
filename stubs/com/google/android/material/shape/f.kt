// Stands in for the R8 host `com.google.android.material.shape.f`: Brush.verticalGradient (not drawn here).
package com.google.android.material.shape

object f {
    fun B(colors: List<*>): Any = colors
}
