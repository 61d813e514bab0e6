package androidx.compose.runtime.saveable

import androidx.compose.runtime.s

/** SKELETON */
class a(private val content: (s, Int) -> Unit, private val bodyId: Int, filler: Byte) : (s, Int) -> Unit {
    override fun invoke(composer: s, changed: Int) = content(composer, 0)
}
