package com.app.mlounge

import com.app.mlounge.ui.screens.player.formatTime
import com.app.mlounge.ui.screens.player.getCharsetForLanguage
import org.junit.Assert.assertEquals
import org.junit.Test

/** The player's own helpers: time labels and the code page for subtitles that are not UTF-8. */
class FormatTest {
    @Test
    fun formatsTimesAndPicksCharsets() {
        assertEquals(listOf("00:00", "01:05", "59:59", "1:02:05"), listOf(0L, 65_999L, 3_599_000L, 3_725_000L).map(::formatTime))
        assertEquals(
            listOf("windows-1251", "windows-1251", "windows-1250", "windows-1254", "windows-1252"),
            listOf("ru", "UKR", "pl", "tr", "").map { getCharsetForLanguage(it).name() }
        )
    }
}
