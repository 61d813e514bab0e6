// Stands in for the R8 host `com.google.android.gms.dynamite.f`: the Play icon getter.
package com.google.android.gms.dynamite

object f {
    private val play = androidx.compose.ui.graphics.vector.f("play_arrow")

    fun y(): androidx.compose.ui.graphics.vector.f = play
}
