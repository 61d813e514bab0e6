// Stands in for the com.appsalt.internal SDK classes c1 bodies 22, 25 and 26 run on.
package com.appsalt.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Owns [scope]; shutting down cancels its job and waits for it (body 22). */
class ScopeHolder(@JvmField val scope: CoroutineScope)

/** A [block] to run later (body 25). */
class DeferredTask(@JvmField val block: suspend () -> Unit)

/** A stored suspend block as it is called: with its continuation, giving a result or COROUTINE_SUSPENDED. */
typealias SuspendBlock = (Continuation<Any?>) -> Any?

/** A source of state [updates]. */
class UpdateSource(@JvmField val updates: Flow<Any?>)

/** Follows [source] (body 26); [latest] is the last update seen. */
class StateObserver(@JvmField val source: UpdateSource) {
    @Volatile
    var latest: Any? = null
        private set

    fun onUpdate(value: Any?) {
        latest = value
    }
}
