package androidx.compose.foundation.gestures

import androidx.datastore.preferences.core.MutablePreferences
import com.app.mlounge.data.local.prefs.PrefKeys
import kotlin.coroutines.Continuation

/** Merged Long preference writes of [value]; [bodyId] selects the key. */
class c2(@JvmField val value: Long, completion: Continuation<*>?, id: Int) : suspend (MutablePreferences) -> Unit {
    @JvmField
    val bodyId: Int = id

    override suspend fun invoke(prefs: MutablePreferences) {
        when (bodyId) {
            // The chosen content item's id; the settings reset (c1 body 19) stores 0, none.
            1 -> prefs[PrefKeys.SELECTED_CONTENT_ID] = value
        }
    }
}
