package com.app.mlounge.ui.screens.player

import android.content.Context
import androidx.compose.runtime.f1
import androidx.compose.runtime.z0
import com.app.mlounge.data.local.prefs.PrefKeys
import com.app.mlounge.data.local.prefs.SettingsDataStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** SettingsMenu's colour callbacks: shown at once and stored, id 0 as the text colour, 1 as the background. */
class ColorPreferenceSetter(
    private val scope: CoroutineScope, private val shownColor: f1, private val context: Context, private val bodyId: Int
) : (Int) -> Unit {
    override fun invoke(color: Int) {
        shownColor.intValue = color
        val key = if (bodyId == 0) PrefKeys.SUBTITLE_TEXT_COLOR else PrefKeys.SUBTITLE_BG_COLOR
        scope.launch { SettingsDataStore.getDataStore(context).edit { it[key] = color } }
    }
}

/** A stored colour reaches the shown one; ids 0 (text) and 1 (background) alike. */
class IntPreferenceSync(
    private val preference: z0<Int>, private val target: f1, completion: Continuation<*>?, private val bodyId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.intValue = preference.value
    }
}
