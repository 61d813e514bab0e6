package androidx.compose.runtime.saveable

import androidx.compose.runtime.s

/** Merged content lambdas; id 2 is PlayerTextButton's, drawing its [content]. The Byte is R8's filler. */
class a(private val content: (s, Int) -> Unit, private val bodyId: Int, filler: Byte) : (s, Int) -> Unit {
    override fun invoke(composer: s, changed: Int) = content(composer, 0)
}
