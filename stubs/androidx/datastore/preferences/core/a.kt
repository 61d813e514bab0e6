// Stands in for datastore's Preferences under the R8 name `a` that firebase-common's copy uses.
package androidx.datastore.preferences.core

/** Stored [preferences]; [a] is asMap(). */
class a(private val preferences: Preferences) {
    fun a(): Map<Preferences.Key<*>, Any> = preferences.asMap()
}
