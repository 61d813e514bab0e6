/*
 * Serves a folder through Runs.serve, which also points the app's API base URL at it, and checks
 * SourcesViewModel against the JSON answers laid out there. load builds the view model for content
 * 7, season 1, episode 2 and polls until loading ends. The tests compare the published streams and
 * the per-provider statuses.
 */
package com.app.mlounge

import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.data.repository.StreamRepository
import com.app.mlounge.ui.viewmodel.ProviderState.DONE
import com.app.mlounge.ui.viewmodel.ProviderState.FAILED
import com.app.mlounge.ui.viewmodel.ProviderStatus
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import com.app.mlounge.util.CrashReporter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StaticServer

/** c1 body 21 through SourcesViewModel: two providers (beta has no files, so it fails) and a resolve answer. */
@RunWith(RobolectricTestRunner::class)
class SourcesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: StaticServer

    /**
     * Creates the parent folders first, so nested answer paths can be written.
     */
    private fun put(path: String, text: String) = File(folder.root, path).apply { parentFile!!.mkdirs() }.writeText(text)

    private fun streams(vararg names: String) =
        names.joinToString(",", "[", "]") { """{"name": "$it", "url": "v/$it.mp4", "quality": "hd", "type": "mp4", "format": "mp4"}""" }

    @Before
    fun serve() {
        // providers.json lists alpha and beta, but only alpha gets answer files, so every beta
        // request fails.
        put("providers.json", """["alpha", "beta"]""")
        put("streams/alpha/movie/7.json", streams("A1", "A2"))
        // The tv path carries season 1 and episode 2, the numbers load passes.
        put("streams/alpha/tv/7/1/2.json", streams("E2"))
        put("anime/7.json", streams("K1"))
        put("resolve/eporner/7.json", """{"sources": {"mp4": {"1080p": {"label": "HD", "url": "e/hd.mp4"}}, "hls": {"auto": {"url": "e/a.m3u8"}}}}""")
        server = Runs.serve(folder.root)
    }

    @After
    fun stop() = server.stop()

    private fun load(type: String): SourcesViewModel {
        val vm = SourcesViewModel(type, "7", 1, 2, StreamRepository(RuntimeEnvironment.getApplication()))
        // At most 100 polls of 0.05 s of Looper time, about 5 s, before loading must be over.
        repeat(100) { if (vm.isLoading.value) Runs.waitFor(0.05) }
        assertFalse(vm.isLoading.value)
        // Each load must record its content type in CrashReporter.keys.
        assertEquals(type, CrashReporter.keys["contentType"])
        return vm
    }

    /**
     * Expected streams have their relative url joined to the server's base URL.
     */
    private fun stream(name: String, quality: String = "hd", path: String = "v/$name.mp4") =
        ChqStream(name, "${server.baseUrl}/$path", quality, "mp4", "mp4", null)

    @Test
    fun movieAsksEveryProviderAndOneFailureStopsNoOther() {
        val vm = load("movie")
        assertEquals(listOf(stream("A1"), stream("A2")), vm.streams.value)
        // Statuses keep the order of providers.json, and beta's failure counts 0 streams without
        // removing alpha's.
        assertEquals(listOf(ProviderStatus("alpha", DONE, 2), ProviderStatus("beta", FAILED, 0)), vm.providerStatuses.value)
    }

    @Test
    fun tvAsksForTheEpisode() {
        val vm = load("tv")
        assertEquals(listOf(stream("E2")), vm.streams.value)
        assertEquals(listOf(ProviderStatus("alpha", DONE, 1), ProviderStatus("beta", FAILED, 0)), vm.providerStatuses.value)
    }

    @Test
    fun animePublishesItsOwnSources() {
        val vm = load("anime")
        assertEquals(listOf(stream("K1")), vm.streams.value)
        assertEquals(listOf(ProviderStatus("Anime", DONE, 1)), vm.providerStatuses.value)
    }

    @Test
    fun adultPublishesOneStreamPerResolvedSource() {
        val vm = load("adult")
        // Each resolved source becomes one stream. The mp4 entry takes its label, HD, as name and
        // quality; the hls entry has no label and takes its key, auto.
        assertEquals(listOf(stream("HD", "HD", "e/hd.mp4"), stream("auto", "auto", "e/a.m3u8")), vm.streams.value)
        assertEquals(listOf(ProviderStatus("Eporner", DONE, 2)), vm.providerStatuses.value)
    }
}
