// Stands in for the R8 host `com.google.firebase.b`: the Subtitles icon getter.
package com.google.firebase

import androidx.compose.ui.graphics.vector.f

object b {
    private val subtitles = f("subtitles")

    fun E(): f = subtitles
}
