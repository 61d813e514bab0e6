package androidx.datastore.core

import androidx.datastore.preferences.core.Preferences
import com.app.mlounge.data.local.prefs.PrefKeys
import kotlinx.coroutines.flow.FlowCollector

/** Merged `map { }` steps over a preferences flow; [bodyId] selects the value sent to [downstream]. */
class n(@JvmField val downstream: FlowCollector<Any?>, id: Int) : FlowCollector<Any?> {
    @JvmField
    val bodyId: Int = id

    override suspend fun emit(value: Any?) {
        when (bodyId) {
            // MainActivity's keep-screen-on setting (c1 body 15); on unless it was turned off.
            1 -> downstream.emit((value as Preferences)[PrefKeys.KEEP_SCREEN_ON] ?: true)
        }
    }
}
