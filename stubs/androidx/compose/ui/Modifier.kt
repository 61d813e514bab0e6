// Stands in for androidx.compose.ui.Modifier (R8 `r`), Modifier.Companion (`o`), materializeModifier (host `a`)
// and Alignment's constants (`c`). A modifier here records only the elements that carry behaviour.
package androidx.compose.ui

import androidx.compose.runtime.s

interface r {
    /** Modifier.then. */
    fun d(other: r): r = if (this === o.b) other else if (other === o.b) this else Then(this, other)
}

internal class Then(val first: r, val second: r) : r

/**
 * An element with behaviour. kind: 'C' click action, 'S' interaction source, 'F' focusable (value: its
 * source or null), 'R' focus requester, 'K' key handler, 'P' pointer-input handler.
 */
internal class Element(val kind: Char, val value: Any?) : r

object o {
    /** The empty Modifier. */
    @JvmField
    val b: r = object : r {}
}

object a {
    fun c(composer: s, modifier: r): r = modifier
}

/** Alignment constants; layout is not computed here, so they only name themselves. */
object c {
    @JvmField val e: Any = "TopStart"
    @JvmField val i: Any = "TopCenter"
    @JvmField val B: Any = "Center"
    @JvmField val C: Any = "CenterEnd"
    @JvmField val E: Any = "BottomCenter"
    @JvmField val G: Any = "Top"
    @JvmField val H: Any = "CenterVertically"
    @JvmField val J: Any = "Start"
    @JvmField val K: Any = "CenterHorizontally"
}
