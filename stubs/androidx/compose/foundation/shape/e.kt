// Stands in for RoundedCornerShapeKt (R8 host `androidx.compose.foundation.shape.e`): CircleShape and
// RoundedCornerShape(dp). Shapes are not drawn here.
package androidx.compose.foundation.shape

object e {
    @JvmField
    val a: Any = "Circle"

    fun a(size: Float): Any = "Rounded($size)"
}
