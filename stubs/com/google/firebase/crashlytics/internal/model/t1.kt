// Stands in for the R8 host `com.google.firebase.crashlytics.internal.model.t1`: Hilt's entry-point lookup,
// checkState and the Subtitles-off icon getter.
package com.google.firebase.crashlytics.internal.model

import android.content.Context
import androidx.compose.ui.graphics.vector.f

object t1 {
    private val subtitlesOff = f("subtitles_off")

    /** EntryPoints.get: the Application implements the entry points. */
    fun K(context: Context, cls: Class<*>): Any = context.applicationContext

    fun A(expression: Boolean) = check(expression)

    fun Q(): f = subtitlesOff
}
