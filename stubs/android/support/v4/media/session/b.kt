// Stands in for the R8 static host `android.support.v4.media.session.b` (not the support library): BackHandler,
// the Forward 30s icon getter and DelegatableNode.scrollIntoView.
package android.support.v4.media.session

import androidx.compose.runtime.s
import androidx.compose.ui.graphics.vector.f
import kotlin.coroutines.Continuation

object b {
    private val forward = f("forward_30")

    /** BackHandler: [enabled] is the placeholder of a defaulted parameter, so the handler is always enabled. */
    fun a(enabled: Boolean, onBack: () -> Unit, composer: s, changed: Int) {
        composer.back = onBack
    }

    fun u(): f = forward

    /** scrollIntoView in CPS form: nothing scrolls here. */
    fun g(node: Any?, rect: Any?, cont: Continuation<Any?>): Any? = Unit
}
