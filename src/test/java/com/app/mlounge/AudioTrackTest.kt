/*
 * Checks the audio-track menu on a master HLS playlist written into a temporary folder, where
 * every rendition points at the same one-segment media playlist. The test opens the menu, reads
 * which row the dump marks "Active", picks a rendition and checks what the player selected.
 */
package com.app.mlounge

import android.net.Uri
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing among an HLS master playlist's audio renditions. */
@RunWith(RobolectricTestRunner::class)
class AudioTrackTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Starts a master playlist with one rendition per name. */
    private fun start(vararg names: String): MainActivity {
        File(folder.root, "v.m3u8").writeText("#EXTM3U\n#EXTINF:10,\ns.ts\n#EXT-X-ENDLIST\n")
        // Each name becomes one TYPE=AUDIO line in group "a", in argument order, so the second
        // name is track 1 of the player's first track group.
        val media = names.joinToString("") { "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"$it\",URI=\"v.m3u8\"\n" }
        val master = File(folder.root, "m.m3u8").apply { writeText("#EXTM3U\n$media#EXT-X-STREAM-INF:BANDWIDTH=1,AUDIO=\"a\"\nv.m3u8\n") }
        return Runs.start(mapOf("url" to Uri.fromFile(master))).get()
    }

    @Test
    fun theSecondRenditionCanBeChosen() {
        val view = start("English", "Francais").composeView
        val player = Runs.player(view.context as MainActivity)
        assertTrue(view.click("Audio Track"))
        Runs.waitFor(0.1)
        // Before any choice, "Active" must sit on the line right after "English" and come before
        // "Francais".
        assertTrue(Regex("\"English\"\\n.*\"Active\"[^\"]*\"Francais\"").containsMatchIn(view.dump()))
        view.click("Francais")
        assertTrue(player.currentTracks.groups[0].isTrackSelected(1))
        view.click("Audio Track")
        Runs.waitFor(0.1)
        assertTrue(Regex("\"Francais\"\\n.*\"Active\"").containsMatchIn(view.dump()))
        // With one rendition there is no "Audio Track" control at all.
        assertFalse("Audio Track" in start("English").composeView.dump())
    }
}
