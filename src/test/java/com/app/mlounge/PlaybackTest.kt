/*
 * Each test starts MainActivity on a playlist of six 10 s segments. It then clicks labels, sends
 * keys or taps nodes, and lets Looper time pass with Runs.waitFor. Finally it checks the player,
 * the UI dump, the latest toast or whether the activity is finishing.
 */
package com.app.mlounge

import android.net.Uri
import android.view.KeyEvent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The player's jobs, each through MainActivity on a 60 s HLS playlist. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var activity: MainActivity
    private val view get() = activity.composeView
    /**
     * A getter, so each read finds the player of the activity started most recently.
     */
    private val player get() = Runs.player(activity)
    /**
     * Lazy, so the file is written on first use, after the TemporaryFolder rule has created its
     * root.
     */
    private val playlist by lazy { File(folder.root, "a.m3u8").apply { writeText("#EXTM3U\n" + "#EXTINF:10,\ns.ts\n".repeat(6) + "#EXT-X-ENDLIST\n") } }

    private fun start(url: Any = Uri.fromFile(playlist), vararg extras: Pair<String, Any>) {
        activity = Runs.start(mapOf("url" to url, "title" to "Film", *extras)).get()
    }

    /** Whether the focused node is the one holding [label]. */
    private fun focusedOn(label: String) = Regex("focused.*\\n.*\"$label\"").containsMatchIn(view.dump())

    @Test
    fun opensTheStreamWithItsHeaders() {
        val server = Runs.serve(playlist.parentFile!!)
        // Runs.start passes the headers as a HashMap extra and contentId as an Int. The served
        // playlist request must carry X-Test.
        start(server.baseUrl + "/a.m3u8", "headers" to hashMapOf("X-Test" to "1"), "contentId" to 7)
        assertEquals("1", server.requests.first { it.path == "/a.m3u8" }.headers["X-Test"])
        assertEquals(15000, player.loadControl.minBufferMs)
        val dump = view.dump()
        assertTrue("\"Film\"" in dump && "\"01:00\"" in dump && "Progress" !in dump)
        server.stop()
    }

    @Test
    fun playPauseFollowsThePlayer() {
        start()
        view.click("Pause")
        Runs.waitFor(0.1)
        assertFalse(player.isPlaying)
        view.click("Play")
        assertTrue(player.isPlaying)
    }

    @Test
    fun rewindAndForwardStayInTheStream() {
        start()
        view.click("Pause")
        val at = player.currentPosition
        view.click("Forward 30s")
        // Playback is paused, so each step is exact. The second Forward stops at the 60 000 ms
        // end, and three Rewinds go to 30 000, then 0, then stay at 0.
        assertEquals(at + 30000, player.currentPosition)
        view.click("Forward 30s")
        assertEquals(60000, player.currentPosition)
        repeat(3) { view.click("Rewind 30s") }
        assertEquals(0, player.currentPosition)
    }

    @Test
    fun seekBarTapsAndScrubs() {
        start()
        view.click("Pause")
        // Tapping node 1 at half its width seeks to half of 60 s.
        view.tap(1, 0.5f)
        assertEquals(30000, player.currentPosition)
        Runs.waitFor(0.6)
        repeat(3) { view.sendKey(KeyEvent.KEYCODE_DPAD_LEFT) } // Play, Rewind, then the thumb takes the third
        Runs.waitFor(0.1)
        assertTrue("rect(0,0 333x100" in view.dump())
        Runs.waitFor(1.0)
        // One step on the thumb from 30 000 must land at 20 000, within 5 ms.
        assertEquals(20000.0, player.currentPosition.toDouble(), 5.0)
    }

    @Test
    fun controlsHideByThemselvesAndComeBack() {
        start()
        Runs.waitFor(1.5)
        view.click("Pause")
        Runs.waitFor(3.0)
        // After the pause the button reads Play and keeps focus. 1.5 s later the controls must be
        // gone.
        assertTrue(focusedOn("Play"))
        Runs.waitFor(1.5)
        assertFalse("\"Play\"" in view.dump())
        view.sendKey(KeyEvent.KEYCODE_DPAD_CENTER)
        Runs.waitFor(0.2)
        assertTrue(focusedOn("Play"))
        view.tap(0, 0.5f)
        Runs.waitFor(0.2)
        // A tap on node 0 hides the controls again and leaves the root Box focused.
        assertTrue(view.dump().startsWith("Box [focused]") && "\"Play\"" !in view.dump())
    }

    @Test
    fun backTwiceLeavesAndTopBarBackAtOnce() {
        start()
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        // After 2.5 s the first press no longer counts, so the next press only starts a new pair
        // and the third one finishes.
        Runs.waitFor(2.5)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        start()
        // The top bar's Back finishes with no second press.
        view.click("Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStreamThatCannotOpenSaysSoAndLeaves() {
        start(Uri.fromFile(File(folder.root, "none.m3u8")))
        assertEquals("Cannot play this stream", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
