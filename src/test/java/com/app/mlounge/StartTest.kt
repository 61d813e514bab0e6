/*
 * Starts MainActivity on a 60 s HLS playlist titled Night Film. The first dump must already show
 * the title, every control label, the seek bar's canvas and the time labels.
 */
package com.app.mlounge

import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MainActivity starts on the player screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun mainActivityShowsThePlayerScreen() {
        val playlist = File(folder.root, "a.m3u8").apply { writeText("#EXTM3U\n" + "#EXTINF:10,\ns.ts\n".repeat(6) + "#EXT-X-ENDLIST\n") }
        val dump = Runs.start(mapOf("url" to Uri.fromFile(playlist), "title" to "Night Film")).get().composeView.dump()
        for (label in listOf("Night Film", "Back", "Subtitles", "Settings", "Rewind 30s", "Pause", "Forward 30s", "01:00")) {
            assertTrue(label, "\"$label\"" in dump)
        }
        assertTrue("Canvas rect" in dump)
        // Exactly two mm:ss texts: the elapsed time and the 01:00 total.
        assertEquals(2, Regex("Text \"\\d\\d:\\d\\d\"").findAll(dump).count())
    }
}
