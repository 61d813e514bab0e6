package com.app.mlounge

import android.content.Intent
import android.os.Looper
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.data.local.prefs.PrefKeys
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

    /** Lets [seconds] pass on the main Looper's clock, giving IO threads real time as it goes. */
    fun waitFor(seconds: Double) {
        repeat((seconds * 20).toInt().coerceAtLeast(1)) {
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
