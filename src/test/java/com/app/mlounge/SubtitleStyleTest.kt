/*
 * Uses the shared SubtitleRuns start, changes the subtitle settings by clicking, and reads the
 * result either from the PlayerView's SubtitleView or from the file the player shows.
 */
package com.app.mlounge

import android.graphics.Color
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The subtitle style dialog's size, colours and offset. */
@RunWith(RobolectricTestRunner::class)
class SubtitleStyleTest : SubtitleRuns() {
    /**
     * The PlayerView is the composeView's first child.
     */
    private fun MainActivity.subtitleView() = (composeView.getChildAt(0) as PlayerView).subtitleView!!

    @Test
    fun sizeAndTextColourShowAndComeBackOnTheNextStart() {
        val first = startPlayer(autoLoad = false)
        first.click("Settings")
        first.click("+")
        first.click("Yellow")
        Runs.waitFor(1.0)
        // One "+" click must give text size 18, and Yellow must become the text colour.
        assertEquals(18f, first.subtitleView().textSize)
        assertEquals(Color.YELLOW, first.subtitleView().style!!.foregroundColor)
        first.finish()
        val second = Runs.start(mapOf("url" to "file:${folder.root}/s.m3u8")).get()
        // The style must come back on a fresh start of the same playlist, without any new click.
        until { second.subtitleView().style?.foregroundColor == Color.YELLOW && second.subtitleView().textSize == 18f }
    }

    @Test
    fun offsetMovesEveryCueOfTheShownSubtitle() {
        val activity = startPlayer()
        until { activity.player.activeSubtitle != null }
        activity.click("Settings")
        // Two +0.5s clicks shift every cue by 1 s: 1 to 4 s becomes 2 to 5 s, and 5.5 to 8 s
        // becomes 6.5 to 9 s.
        repeat(2) { activity.click("+0.5s") }
        until { "00:00:02,000 --> 00:00:05,000" in activity.subtitleText() }
        // The shifted file must still read back with the second cue's text intact.
        assertTrue("00:00:06,500 --> 00:00:09,000\nМир" in activity.subtitleText())
        assertTrue("Text \"Offset +1.0s\"" in activity.composeView.dump())
    }

    /** The offset shifts a picked file's own cues, not those of the track shown before it. */
    @Test
    fun offsetMovesThePickedFilesCues() {
        val activity = startPlayer()
        until { activity.player.activeSubtitle != null }
        activity.pick(folder.newFile("mine.srt").apply { writeText("1\n00:00:04,000 --> 00:00:06,000\nMine\n") })
        until { "Mine" in activity.subtitleText() }
        activity.click("Settings")
        repeat(2) { activity.click("+0.5s") }
        // The picked cue at 4 to 6 s must move to 5 to 7 s, and the shown track must stay the
        // picked file.
        until { "00:00:05,000 --> 00:00:07,000\nMine" in activity.subtitleText() }
        assertEquals("mine.srt", activity.player.activeSubtitle!!.label)
    }
}
