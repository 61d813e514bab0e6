// Stands in for androidx.compose.ui.text.font.FontWeight (R8 `k`) and the two weights used.
package androidx.compose.ui.text.font

class k(val weight: Int) {
    companion object {
        @JvmField val C = k(600)
        @JvmField val z = k(400)
    }
}
