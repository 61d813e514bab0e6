/*
 * Checks watch history through MainActivity with historyKey "film" on a playlist of thirty 10 s
 * segments, 300 s in all. Saved progress is written and read directly through the app's
 * historyDao.
 */
package com.app.mlounge

import android.net.Uri
import androidx.media3.common.Player
import com.app.mlounge.ui.screens.player.PlayerScreen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Watch history, through MainActivity on a 5 min HLS playlist. */
@RunWith(RobolectricTestRunner::class)
class ResumeTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val dao = (RuntimeEnvironment.getApplication() as MLoungeApp).historyDao

    private fun start() = Runs.start(mapOf("url" to Uri.fromFile(playlist), "historyKey" to "film"))

    private val playlist by lazy { File(folder.root, "a.m3u8").apply { writeText("#EXTM3U\n" + "#EXTINF:10,\ns.ts\n".repeat(30) + "#EXT-X-ENDLIST\n") } }

    @Test
    fun savedPositionIsOfferedThenResumedOrForgotten() {
        // 125 000 of 300 000 ms is what the prompt shows as 2m 5s.
        dao.saveProgress("film", 125_000, 300_000)
        val controller = start()
        val view = controller.get().composeView
        assertTrue("\"Resume from 2m 5s?\"" in view.dump())
        view.click("Resume")
        Runs.waitFor(0.1)
        // Resume must seek to the saved point, allowing up to 500 ms of playback after it.
        assertTrue(Runs.player(controller.get()).currentPosition in 125_000..125_500)
        controller.pause().stop().destroy()
        val again = start().get()
        again.composeView.click("Start over")
        // Start over must delete the saved entry, not only seek to 0.
        Runs.until { dao.getProgress("film") == null }
        assertTrue(Runs.player(again).currentPosition < 500)
    }

    @Test
    fun progressIsSavedWhilePlayingAndOnLeaving() {
        val controller = start()
        val player = Runs.player(controller.get())
        // Progress must be written while playing, before the activity is torn down.
        Runs.until { dao.getProgress("film") != null }
        val saved = dao.getProgress("film")!!
        assertEquals(300_000, saved.duration)
        Runs.waitFor(1.0)
        controller.pause().stop().destroy()
        // About 1 s more of playback, saved on leaving, must add at least 900 ms. The released
        // player must be back in STATE_IDLE.
        assertTrue(dao.getProgress("film")!!.position >= saved.position + 900)
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun aNewUrlSwapsThePlayerAndEachIsReleased() {
        val controller = start()
        val first = Runs.player(controller.get())
        val next = File(folder.root, "b.m3u8").apply { writeText(playlist.readText()) }
        // Recomposing with a new url must replace the player. The first must be released, and the
        // second must be a new instance that plays.
        controller.get().composeView.setContent { composer, _ ->
            PlayerScreen(Uri.fromFile(next).toString(), "", null, "movie", 0, 0, 0, "film", {}, composer, 0)
        }
        Runs.waitFor(1.0)
        val second = Runs.player(controller.get())
        assertEquals(Player.STATE_IDLE, first.playbackState)
        assertTrue(second !== first && second.isPlaying)
        controller.pause().stop().destroy()
        // Destroying the activity must release the second player too.
        assertEquals(Player.STATE_IDLE, second.playbackState)
    }
}
