/*
 * startPlayer writes and serves a 60 s stream, a subtitle search answer for content 7 and its two
 * files, stores the auto-load setting and starts MainActivity. click, pick and until drive the
 * screen and wait on it, and subtitleText reads the file the player currently shows. SubtitleTest
 * uses these to check the menu rows, choosing a track, Off, picked or cancelled files, and
 * auto-load.
 */
package com.app.mlounge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.media3.exoplayer.c0
import androidx.media3.ui.PlayerView
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.data.local.prefs.PrefKeys
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the subtitle tests share: the input files, the start, and reading the player. */
abstract class SubtitleRuns {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Serves a 60 s HLS stream and, for content 7, a search answer with a windows-1251 .srt ("ru", two cues)
     * and a .vtt, then starts MainActivity on it (auto-load as given).
     */
    fun startPlayer(autoLoad: Boolean = true): MainActivity {
        val root = folder.root
        // The style test reopens this same file later by its file URL.
        File(root, "s.m3u8").writeText("#EXTM3U\n" + "#EXTINF:10,\ns.ts\n".repeat(6) + "#EXT-X-ENDLIST\n")
        File(root, "subtitles").mkdir()
        File(root, "subtitles/7.json").writeText(
            """[{"url": "ru.srt", "language": "ru", "label": "Russian"}, {"url": "en.vtt", "language": "en", "label": "English"}]"""
        )
        // Written as windows-1251 bytes, while subtitleText reads UTF-8, so finding Привет later
        // needs the text converted on the way to the shown file.
        File(root, "ru.srt").writeBytes(
            "1\n00:00:01,000 --> 00:00:04,000\nПривет\n\n2\n00:00:05,500 --> 00:00:08,000\nМир\n".toByteArray(charset("windows-1251"))
        )
        File(root, "en.vtt").writeText("WEBVTT\n\n00:01.000 --> 00:04.000\nHello\n")
        val server = Runs.serve(root)
        // Stored before the start, so the value is already in place when the activity comes up.
        runBlocking { DataStoreProvider.getDataStore(RuntimeEnvironment.getApplication()).edit { it[PrefKeys.AUTO_LOAD_SUBTITLES] = autoLoad } }
        // contentId 7 matches the search answer written above.
        return Runs.start(mapOf("url" to server.baseUrl + "/s.m3u8", "contentId" to 7)).get()
    }

    val MainActivity.player get() = (composeView.getChildAt(0) as PlayerView).player as c0

    /** Waits (10 s at most, the main Looper's clock stopped) until [done] holds. */
    fun until(done: () -> Boolean) {
        // Sleeps 20 ms of real time and runs only the Looper tasks already due, without moving its
        // clock, up to 500 times. Runs.until moves the clock on instead.
        repeat(500) { if (done()) return else Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() } }
        fail("timed out")
    }

    /** Clicks [label] and lets the screen follow. */
    fun MainActivity.click(label: String) = assertTrue(label, composeView.click(label)).also { Runs.waitFor(0.5) }

    /** Opens the picker from the subtitle menu and answers it with [file] (null = cancelled). */
    fun MainActivity.pick(file: File?) {
        click("Subtitles")
        click("Load from file")
        val asked = shadowOf(this).nextStartedActivityForResult
        // A null file answers RESULT_CANCELED with no data.
        val code = if (file == null) Activity.RESULT_CANCELED else Activity.RESULT_OK
        shadowOf(this).receiveResult(asked.intent, code, file?.let { Intent().setData(Uri.fromFile(it)) })
        Runs.waitFor(1.0)
    }

    /** The text of the subtitle file the player shows. */
    fun MainActivity.subtitleText() = File(player.activeSubtitle!!.uri.path!!).readText()
}

/** Search, menu, choice, off, picked file, auto-load. */
@RunWith(RobolectricTestRunner::class)
class SubtitleTest : SubtitleRuns() {
    @Test
    fun searchFillsTheMenuAndCloseClosesIt() {
        val activity = startPlayer()
        activity.click("Subtitles")
        // Only text after the dialog counts, so a label elsewhere on screen cannot pass.
        val menu = activity.composeView.dump().substringAfter("Dialog")
        for (row in listOf("Off", "Russian", "English", "Load from file")) assertTrue(row, "Text \"$row\"" in menu)
        activity.click("Close")
        assertFalse("Dialog" in activity.composeView.dump())
    }

    @Test
    fun choosingATrackShowsItsTextFromTheSamePlace() {
        val activity = startPlayer(autoLoad = false)
        activity.click("Subtitles")
        until { "Russian" in activity.composeView.dump() }
        // Once the search rows are in, a further second must still show no track, because
        // auto-load is off.
        Runs.waitFor(1.0)
        assertNull(activity.player.activeSubtitle)
        val before = activity.player.currentPosition
        activity.click("Russian")
        until { activity.player.activeSubtitle != null }
        assertEquals("ru", activity.player.activeSubtitle!!.language)
        assertTrue("Привет" in activity.subtitleText())
        // Choosing a track must not move playback back.
        assertTrue(activity.player.currentPosition >= before)
        assertTrue("(subtitles)" in activity.composeView.dump())
    }

    @Test
    fun offRemovesTheSubtitle() {
        val activity = startPlayer()
        until { activity.player.activeSubtitle != null }
        activity.click("Subtitles")
        val before = activity.player.currentPosition
        activity.click("Off")
        assertNull(activity.player.activeSubtitle)
        assertTrue(activity.player.currentPosition >= before)
    }

    @Test
    fun aPickedFileIsAddedAndShown() {
        val activity = startPlayer(autoLoad = false)
        val vtt = folder.newFile("mine.vtt").apply { writeText("WEBVTT\n\n00:02.000 --> 00:03.000\nMine\n") }
        activity.pick(null)
        // A cancelled pick must leave no track.
        assertNull(activity.player.activeSubtitle)
        activity.pick(vtt)
        until { activity.player.activeSubtitle != null }
        assertEquals("text/vtt", activity.player.activeSubtitle!!.mimeType)
        assertTrue("Mine" in activity.subtitleText())
        activity.click("Subtitles")
        // The picked file is listed in the menu under its file name.
        assertTrue("Text \"mine.vtt\"" in activity.composeView.dump())
    }

    @Test
    fun autoLoadShowsTheFirstTrack() {
        val activity = startPlayer()
        until { activity.player.activeSubtitle != null }
        // Auto-load takes the first entry of the search answer, Russian.
        assertEquals("Russian", activity.player.activeSubtitle!!.label)
    }
}
