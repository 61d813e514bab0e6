// Stands in for privacysandbox's MeasurementManagerFutures.Api33Ext5JavaImpl (R8 name a) and the
// MeasurementManager it wraps.
package androidx.privacysandbox.ads.adservices.java.measurement

import kotlin.coroutines.Continuation

/** [a] is the wrapped measurement manager. */
class a(@JvmField val a: MeasurementManager)

/** The device's measurement service; [status] is its API status (0 disabled, 1 enabled). */
class MeasurementManager(@JvmField val status: Int) {
    /** getMeasurementApiStatus(). */
    fun c(cont: Continuation<Any?>): Any? = status
}
