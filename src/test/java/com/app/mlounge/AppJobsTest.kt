/*
 * Robolectric tests for the app's background jobs, each started through the object that owns it:
 * the screen-on flag, queued downloads, content loading, settings reset and history clearing.
 * Helpers read and edit the settings store under runBlocking and write fixture files into a
 * temporary folder. until checks a condition at most 200 times, calling Runs.waitFor(0.05) between
 * checks, then fails.
 */
package com.app.mlounge

import android.net.Uri
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.datastore.preferences.core.MutablePreferences
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.data.local.prefs.PrefKeys
import com.app.mlounge.ui.viewmodel.ContentItem
import com.app.mlounge.ui.viewmodel.ContentViewModel
import com.app.mlounge.ui.viewmodel.HistoryRepository
import com.app.mlounge.ui.viewmodel.RepositoryViewModel
import com.app.mlounge.ui.viewmodel.SettingsViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** c1 bodies 15-20, each started by the object that owns it. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication() as MLoungeApp

    private fun prefs() = runBlocking { DataStoreProvider.getDataStore(app).b().first() }

    private fun edit(block: (MutablePreferences) -> Unit) = runBlocking { DataStoreProvider.getDataStore(app).edit { block(it) } }

    private fun until(done: () -> Boolean) {
        repeat(200) { if (done()) return else Runs.waitFor(0.05) }
        fail("timed out")
    }

    private fun file(path: String, text: String) = File(folder.root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    @Test
    fun mainActivityKeepsTheScreenOnAsStored() {
        // A one-segment HLS playlist with an end tag, so the activity has something to play.
        val playlist = file("a.m3u8", "#EXTM3U\n#EXTINF:10,\ns.ts\n#EXT-X-ENDLIST\n")
        val activity = Runs.start(mapOf("url" to Uri.fromFile(playlist))).get()
        fun keepsScreenOn() = activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0
        // First the stored KEEP_SCREEN_ON and the window flag must both be on; then storing false
        // must clear the flag.
        until { prefs()[PrefKeys.KEEP_SCREEN_ON] == true && keepsScreenOn() }
        edit { it[PrefKeys.KEEP_SCREEN_ON] = false }
        until { !keepsScreenOn() }
    }

    @Test
    fun downloadsRunFiveSecondsAfterStartUp() {
        val server = Runs.serve(file("files/a.txt", "AAA").parentFile!!)
        val good = app.downloads.enqueue(server.baseUrl + "/a.txt")
        val bad = app.downloads.enqueue(server.baseUrl + "/missing.txt")
        val cut = app.downloads.enqueue(server.baseUrl + "/a.txt")
        // The third row is forced to running as if a run had been cut off; it is still expected to
        // end done.
        app.database.writableDatabase.execSQL("UPDATE downloads SET state = 'running' WHERE id = ?", arrayOf(cut))
        fun row(id: Long) = app.database.readableDatabase.rawQuery("SELECT state, file FROM downloads WHERE id = ?", arrayOf("$id"))
            .use { it.moveToFirst(); it.getString(0) to it.getString(1) }
        // Before the five seconds of the test's name have passed, the good download must still be
        // queued.
        Runs.waitFor(4.0)
        assertEquals("queued", row(good).first)
        until { row(cut).first == "done" && row(bad).first == "failed" }
        assertEquals("AAA", File(row(good).second).readText())
        server.stop()
    }

    @Test
    fun contentLoadsForAnIndex() {
        val server = Runs.serve(file("api/content/2.json", """[{"id": 5, "title": "Five"}]""").parentFile!!.parentFile!!)
        val vm = ContentViewModel(app)
        vm.load(2)
        // The page's one entry must come out as ContentItem(5, "Five").
        until { vm.content.value == listOf(ContentItem(5, "Five")) }
        server.stop()
    }

    @Test
    fun settingsResetClearsTheStoredChoicesThenTheScreen() {
        // Non-default values first, so the reset's effect on each key shows.
        edit { it[PrefKeys.START_PAGE] = 3; it[PrefKeys.SELECTED_CONTENT_ID] = 7L }
        val vm = SettingsViewModel(app)
        vm.text.value = "abc"
        vm.selection.value = ContentItem(7, "x")
        vm.useCase.queries.value = listOf("q")
        vm.reset()
        // Text clears only after the writes, so once it is empty the selection, the queries and
        // the store can be checked directly.
        until { vm.text.value == "" }
        assertNull(vm.selection.value)
        assertEquals(emptyList<String>(), vm.useCase.queries.value)
        val stored = prefs()
        // The keys must hold 0, 0L and false; a removed key reads null and fails.
        assertEquals(listOf(0, 0L, false), listOf(stored[PrefKeys.START_PAGE], stored[PrefKeys.SELECTED_CONTENT_ID], stored[PrefKeys.AUTO_LOAD_SUBTITLES]))
    }

    @Test
    fun settingsResetThatCannotWriteKeepsTheScreen() {
        until { prefs()[PrefKeys.KEEP_SCREEN_ON] == true }
        // A folder where the store's file goes makes every write fail.
        File(app.filesDir, "datastore/settings.preferences_pb").apply { delete(); mkdirs() }
        val vm = SettingsViewModel(app)
        vm.text.value = "abc"
        vm.reset()
        // Nothing should change, so there is no condition to poll for: one fixed wait, then the
        // text must still be abc.
        Runs.waitFor(1.0)
        assertEquals("abc", vm.text.value)
    }

    @Test
    fun historyClears() {
        // Progress 1000 of 5000 for a, so there is a row to clear.
        app.historyDao.saveProgress("a", 1000, 5000)
        RepositoryViewModel(HistoryRepository(app.historyDao)).clear()
        until { app.historyDao.getProgress("a") == null }
    }
}
