// Stands in for foundation-layout's throwIllegalArgumentException (R8 host `androidx.compose.foundation.layout.internal.a`).
package androidx.compose.foundation.layout.internal

object a {
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
