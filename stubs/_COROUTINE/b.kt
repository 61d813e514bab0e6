// Stands in for the R8 static host `_COROUTINE.b`: rememberLauncherForActivityResult, Int.sp and two icon getters.
package _COROUTINE

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.b as GetContent
import androidx.compose.runtime.s
import androidx.compose.ui.graphics.vector.f

object b {
    private val audio = f("audiotrack")
    private val subtitleFile = f("subtitle_file")

    /** rememberLauncherForActivityResult: one launcher per call site; the latest [onResult] gets the result. */
    fun L(contract: GetContent, onResult: (Any?) -> Unit, composer: s): ManagedActivityResultLauncher {
        val launcher = composer.Q() as? ManagedActivityResultLauncher
            ?: ManagedActivityResultLauncher(composer.host, contract).also { composer.l0(it) }
        launcher.onResult = onResult
        return launcher
    }

    /** Int.sp as a TextUnit. */
    fun y(value: Int): Long = value.toLong()

    fun o(): f = audio

    fun t(): f = subtitleFile
}
