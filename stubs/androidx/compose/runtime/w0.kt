// Stands in for Compose runtime's R8-merged lambda class w0.
package androidx.compose.runtime

/** Merged lambdas; id 0 is withFrameMillis's: the frame time in ns goes to [captured] in ms. */
class w0(@JvmField val bodyId: Int, @JvmField val captured: Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = when (bodyId) {
        0 -> (captured as (Long) -> Any?)(frameTimeNanos / 1_000_000L)
        else -> error("w0 has no body $bodyId")
    }
}
