package androidx.compose.runtime

import androidx.datastore.preferences.core.MutablePreferences
import com.app.mlounge.data.local.prefs.PrefKeys
import kotlin.coroutines.Continuation

/** Merged preference writes that capture nothing; [bodyId] selects the write. */
class v1(arity: Int, id: Int, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    @JvmField
    val bodyId: Int = id

    override suspend fun invoke(prefs: MutablePreferences) {
        when (bodyId) {
            // Start-up defaults (c1 body 18): keep the screen on unless the user chose otherwise.
            3 -> if (PrefKeys.KEEP_SCREEN_ON !in prefs) prefs[PrefKeys.KEEP_SCREEN_ON] = true
        }
    }
}
