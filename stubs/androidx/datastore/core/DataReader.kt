// Stands in for the face R8 left of DataStore<T> (androidx.datastore.core.DataStore): only its
// `data` getter, renamed b(). Callers that read a store through that name use this type.
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow

/** Gives the stored value as a flow: the current value first, then every change. */
fun interface DataReader<T> {
    fun b(): Flow<T>
}
