// Stands in for the R8 static host `a` that carries datastore-preferences' `DataStore.edit`
// (PreferencesKt.edit), in the continuation-passing form c1 calls it with.
package com.google.android.gms.common.wrappers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.c
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object a {
    /** `dataStore.edit(transform)`; returns the new preferences or COROUTINE_SUSPENDED. */
    fun o(dataStore: c, transform: suspend (MutablePreferences) -> Unit, cont: Continuation<Any?>): Any? =
        (suspend { dataStore.edit(transform) }).startCoroutineUninterceptedOrReturn(cont)
}
