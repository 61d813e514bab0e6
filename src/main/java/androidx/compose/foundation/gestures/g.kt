package androidx.compose.foundation.gestures

/** SKELETON */
class g(private val first: Any?, private val second: Any?, private val third: Any?, private val bodyId: Int) : () -> Unit {
    override fun invoke() {}
}
