/*
 * Holds the restart lambdas of PlayerScreen and SeekBar. Each captures the call's arguments and
 * its changed flags, and calls the same composable again with the low bit of those flags set.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.s

/** Restart of PlayerScreen. */
class PlayerScreenRecompose(
    private val url: String,
    private val title: String,
    private val headers: Map<String, String>?,
    private val contentType: String,
    private val contentId: Int,
    private val season: Int,
    private val episode: Int,
    private val historyKey: String,
    private val onBack: () -> Unit,
    private val changed: Int
) : (s, Int) -> Unit {
    /**
     * All nine screen arguments go back in their declared order, with onBack last before the
     * composer.
     */
    override fun invoke(composer: s, unused: Int) =
        PlayerScreen(url, title, headers, contentType, contentId, season, episode, historyKey, onBack, composer, changed or 1)
}

/** Restart of SeekBar. */
class SeekBarRecompose(
    private val currentPosition: Long,
    private val duration: Long,
    private val onSeek: (Long) -> Unit,
    private val onInteraction: () -> Unit,
    private val changed: Int
) : (s, Int) -> Unit {
    /**
     * The position and duration are the values captured at the time of the call, not the player's
     * current ones.
     */
    override fun invoke(composer: s, unused: Int) = SeekBar(currentPosition, duration, onSeek, onInteraction, composer, changed or 1)
}
