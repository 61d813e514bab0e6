// Stands in for Compose's R8-merged lambda class n1.
package androidx.compose.animation.core

/**
 * Merged empty lambdas: id 0 is animateTo's default block, id 24 the `{}` MagnifierNode passes
 * to withFrameMillis.
 */
class n1(@JvmField val bodyId: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) = when (bodyId) {
        0, 24 -> Unit
        else -> error("n1 has no body $bodyId")
    }
}
