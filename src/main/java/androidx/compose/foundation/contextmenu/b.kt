package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.s

/** Merged content lambdas; id 15 is PlayerIconButton's icon, the dialogs' "Close". */
class b(private val bodyId: Int) : (Any?, s, Int) -> Unit {
    override fun invoke(scope: Any?, composer: s, changed: Int) = androidx.compose.material3.f1.b(
        androidx.compose.ui.graphics.vector.f("close"), "Close",
        androidx.compose.foundation.layout.z0.m(androidx.compose.ui.o.b, 20f), androidx.compose.ui.graphics.r.c, composer, 432, 0
    )
}
