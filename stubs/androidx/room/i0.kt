// Stands in for Room's InvalidationTracker (R8 name i0), which c1 body 14 syncs.
package androidx.room

import kotlin.coroutines.Continuation

/** Reports the tables written since the last sync to [observer]. */
class i0(private val observer: (Set<String>) -> Unit) {
    /** Tables written and not yet reported. */
    val pending = mutableSetOf<String>()

    /** sync(): hands the pending tables to the observer, if there are any. */
    fun e(cont: Continuation<Any?>): Any? {
        if (pending.isNotEmpty()) {
            val tables = pending.toSet()
            pending.clear()
            observer(tables)
        }
        return Unit
    }
}
