// Stands in for androidx.compose.ui.graphics.Color (R8 `r`: a boxed colour plus its constants and copy(alpha))
// and Color.Companion's getters (`y`). Colours are packed Longs: ARGB in the high 32 bits.
package androidx.compose.ui.graphics

class r(val value: Long) {
    companion object {
        @JvmField val b = 0xFF000000L shl 32
        @JvmField val c = 0xFFFFFFFFL shl 32
        @JvmField val f = 0L

        /** color.copy(alpha). */
        fun c(alpha: Float, color: Long): Long =
            ((color ushr 32).toInt() and 0xFFFFFF or ((alpha * 255 + 0.5f).toInt() shl 24)).toLong() shl 32

        fun a(value: Long) = r(value)
    }
}

object y {
    fun p(): Long = r.c

    fun o(): Long = r.f
}
