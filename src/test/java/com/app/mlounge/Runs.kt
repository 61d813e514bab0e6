package com.app.mlounge

import android.content.Intent
import android.os.Looper
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.data.local.prefs.PrefKeys
import androidx.media3.exoplayer.c0
import androidx.media3.ui.PlayerView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StaticServer

/** What the launcher and the tests share: serving files, starting MainActivity, letting time pass. */
object Runs {
    /** Serves [root] with the server stand-in and points the app's API at it. */
    fun serve(root: File): StaticServer = StaticServer(root).start().also { server ->
        runBlocking {
            DataStoreProvider.getDataStore(RuntimeEnvironment.getApplication()).edit { it[PrefKeys.API_BASE_URL] = server.baseUrl + "/" }
        }
    }

    /** Starts MainActivity with [extras] (url, title, headers, contentType, contentId, ...) and lets it settle. */
    fun start(extras: Map<String, Any?>): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        for ((name, value) in extras) when (value) {
            is Int -> intent.putExtra(name, value)
            is HashMap<*, *> -> intent.putExtra(name, value)
            null -> {}
            else -> intent.putExtra(name, value.toString())
        }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { waitFor(2.0) }
    }

    /** The player MainActivity's screen plays (the stand-in's ExoPlayerImpl, held by the PlayerView). */
    fun player(activity: MainActivity): c0 = activity.composeView.run { (0 until childCount).map(::getChildAt) }.filterIsInstance<PlayerView>().first().player as c0

    /** Lets time pass until [done] holds, failing after 10 s. */
    fun until(done: () -> Boolean) {
        repeat(200) { if (done()) return else waitFor(0.05) }
        error("timed out")
    }

    /** Lets [seconds] pass on the main Looper's clock, giving IO threads real time as it goes. */
    fun waitFor(seconds: Double) {
        repeat((seconds * 20).toInt().coerceAtLeast(1)) {
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
