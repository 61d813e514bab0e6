// Stands in for the R8 outline host `androidx.compose.runtime.snapshots.t` (a StringBuilder concatenation).
package androidx.compose.runtime.snapshots

object t {
    fun d(i: Int, s: String): String = "$i$s"
}
