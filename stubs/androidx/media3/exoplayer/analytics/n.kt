// Stands in for Media3's PlayerId (R8: androidx.media3.exoplayer.analytics.n).
package androidx.media3.exoplayer.analytics

/** PlayerId; `a` = name, `c` = PRELOAD. */
class n(val a: String) {
    companion object { val c = n("preload") }
}
