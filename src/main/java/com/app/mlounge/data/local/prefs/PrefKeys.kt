package com.app.mlounge.data.local.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the app's one preferences store. Each comment names the reader. */
object PrefKeys {
    /** Subtitle text size in sp; PreferenceFlow 22, default 16f. */
    val SUBTITLE_SIZE = floatPreferencesKey("subtitle_size")

    /** Subtitle text colour as ARGB; PreferenceFlow 23, default -1 (white). */
    val SUBTITLE_TEXT_COLOR = intPreferencesKey("subtitle_text_color")

    /** Subtitle background colour as ARGB; PreferenceFlow 24, default argb(128, 0, 0, 0). */
    val SUBTITLE_BG_COLOR = intPreferencesKey("subtitle_bg_color")

    /** Whether the player loads the first online subtitle by itself; PreferenceFlow 25, default true. */
    val AUTO_LOAD_SUBTITLES = booleanPreferencesKey("auto_load_subtitles")

    /** Base address of the app's API and of relative urls in its answers; read by ApiClient. */
    val API_BASE_URL = stringPreferencesKey("api_base_url")

    /** Whether MainActivity keeps the screen on (c1 body 15), default true; seeded by body 18. */
    val KEEP_SCREEN_ON = booleanPreferencesKey("keep_screen_on")

    /** The content page opened first; read by ContentViewModel.loadStartPage, reset to 0 by body 19. */
    val START_PAGE = intPreferencesKey("start_page")

    /** Id of the content item chosen last, 0 = none; cleared by body 19 with the selection. */
    val SELECTED_CONTENT_ID = longPreferencesKey("selected_content_id")
}
