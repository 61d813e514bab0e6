// Stands in for rememberComposableLambda (R8 host `androidx.compose.runtime.internal.v`) and ComposableLambdaImpl.
package androidx.compose.runtime.internal

import androidx.compose.runtime.s

/** A composable lambda usable as `@Composable () -> Unit` and as `@Composable RowScope.() -> Unit`. */
@Suppress("UNCHECKED_CAST")
class ComposableLambda(private val block: Any) : (s, Int) -> Unit, (Any?, s, Int) -> Unit {
    override fun invoke(composer: s, changed: Int) = (block as (s, Int) -> Unit)(composer, changed)

    override fun invoke(scope: Any?, composer: s, changed: Int) =
        if (block is Function3<*, *, *, *>) (block as (Any?, s, Int) -> Unit)(scope, composer, changed) else invoke(composer, changed)
}

object v {
    fun c(key: Int, block: Any, composer: s): ComposableLambda = ComposableLambda(block)
}
