package com.app.mlounge.data.local.prefs

import android.graphics.Color
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `data.map { prefs -> prefs[KEY] ?: DEFAULT }`, with key and default chosen by [bodyId]. The
 * defaults equal the player's collectAsState initials, so a missing key never changes the screen.
 */
class PreferenceFlow(private val data: Flow<Preferences>, id: Int) : Flow<Any?> {
    @JvmField
    val bodyId: Int = id

    override suspend fun collect(collector: FlowCollector<Any?>) = data.collect { prefs ->
        collector.emit(
            when (bodyId) {
                22 -> prefs[PrefKeys.SUBTITLE_SIZE] ?: 16f
                23 -> prefs[PrefKeys.SUBTITLE_TEXT_COLOR] ?: -1
                24 -> prefs[PrefKeys.SUBTITLE_BG_COLOR] ?: Color.argb(128, 0, 0, 0)
                // 25: whether subtitles load by themselves.
                else -> prefs[PrefKeys.AUTO_LOAD_SUBTITLES] ?: true
            }
        )
    }
}
