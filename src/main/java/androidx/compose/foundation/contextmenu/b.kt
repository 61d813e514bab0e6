package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.s

/** SKELETON */
class b(private val bodyId: Int) : (Any?, s, Int) -> Unit {
    override fun invoke(scope: Any?, composer: s, changed: Int) {}
}
