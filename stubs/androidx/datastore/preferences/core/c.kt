// Stands in for datastore-preferences' PreferenceDataStore under its R8 name `c`: it wraps the
// real DataStore<Preferences>; [a] is the delegate as the callers see it (its b() is getData).
package androidx.datastore.preferences.core

import androidx.datastore.core.DataReader
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

class c(private val delegate: DataStore<Preferences>) : DataReader<Preferences> {
    /** The delegate store; c1 reads the preferences through `a.b()`. */
    @JvmField
    val a: DataReader<Preferences> = DataReader { delegate.data }

    override fun b(): Flow<Preferences> = delegate.data

    /** Applies [transform] to the stored preferences in one atomic write. */
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit): Preferences = delegate.edit(transform)
}
