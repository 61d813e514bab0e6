/*
 * Runs the app by hand under Robolectric. LauncherApp restores saved app files before the app
 * starts. run serves a folder, starts MainActivity with extras read from -D properties, replays a
 * semicolon-separated script of actions, and prints each screen dump with any new toast. At the
 * end the app's data directory is copied back to -Dstate, so a later run can continue from it.
 */
package com.app.mlounge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Application of a launcher run: it first brings back the app's files from -Dstate, when given. */
class LauncherApp : MLoungeApp() {
    override fun onCreate() {
        // The copy happens before super.onCreate, so the app opens its storage on the restored
        // files. Existing files are overwritten, and a missing or non-directory path is skipped.
        System.getProperty("state")?.let { File(it).takeIf(File::isDirectory)?.copyRecursively(dataDir, true) }
        super.onCreate()
    }
}

/**
 * The start (README): serves -Dserve with the server stand-in and points the app's API at it, launches
 * MainActivity with the extras given as -D properties, runs -Dactions and prints the screen after each.
 * Not a test: the normal test run leaves it out (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LauncherApp::class)
class PlayerLauncher {
    /**
     * An empty property counts as not given.
     */
    private fun prop(name: String) = System.getProperty(name)?.takeIf { it.isNotEmpty() }

    @Test
    fun run() {
        val server = prop("serve")?.let { Runs.serve(File(it)) }
        val app = RuntimeEnvironment.getApplication()
        // -Dheaders="A=1;B=2" becomes a HashMap, the map type Runs.start passes on. An entry
        // without '=' maps its whole text to itself, and a repeated name keeps its last value.
        val headers = prop("headers")?.let { h ->
            HashMap(h.split(';').associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() })
        }
        // {server} in the url becomes the served base URL, or nothing without -Dserve. Absent
        // properties stay null and Runs.start skips them, while a non-numeric id throws.
        val controller = Runs.start(
            mapOf(
                "url" to (prop("url") ?: error("give -Durl=...")).replace("{server}", server?.baseUrl ?: ""),
                "title" to prop("title"), "headers" to headers, "contentType" to prop("contentType"),
                "contentId" to prop("contentId")?.toInt(), "season" to prop("season")?.toInt(),
                "episode" to prop("episode")?.toInt(), "historyKey" to prop("historyKey")
            )
        )
        val activity = controller.get()
        show(activity, "start")
        for (action in (prop("actions") ?: "").split(';').map(String::trim).filter(String::isNotEmpty)) {
            val word = action.substringBefore(' ')
            // An action without a space has an empty rest, and "click Play" gives word click and
            // rest Play.
            val rest = action.substringAfter(' ', "")
            when (word) {
                "wait" -> Runs.waitFor(rest.toDouble())
                "click" -> println("click \"$rest\": " + activity.composeView.click(rest))
                "key" -> {
                    val code = KeyEvent.keyCodeFromString("KEYCODE_$rest")
                    // Back goes through onBackPressed, so the double-press exit applies. Other
                    // keys are sent as a single ACTION_DOWN.
                    if (code == KeyEvent.KEYCODE_BACK) activity.onBackPressed()
                    else activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                }
                "tap" -> activity.composeView.tap(rest.substringBefore(' ').toInt(), rest.substringAfter(' ').toFloat())
                "pick" -> {
                    // Answers the activity the app started for a result. Here {server} stands for
                    // the -Dserve folder path, not its URL.
                    val asked = shadowOf(activity).nextStartedActivityForResult
                    val file = File(rest.replace("{server}", prop("serve") ?: ""))
                    shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                }
                else -> error("unknown action: $action")
            }
            Runs.waitFor(0.5)
            show(activity, action)
        }
        // The teardown comes before the copy, so whatever the activity writes on leaving reaches
        // dataDir first.
        if (!activity.isFinishing) controller.pause().stop().destroy()
        Runs.waitFor(0.5)
        prop("state")?.let { app.dataDir.copyRecursively(File(it).apply { mkdirs() }, true) }
        server?.stop()
    }

    /** Toasts already printed. */
    private var toasts = 0

    private fun show(activity: MainActivity, after: String) {
        println("== after $after ==" + (if (activity.isFinishing) " (activity finished)" else ""))
        // Only a toast shown since the previous dump is printed, and the count is then brought up
        // to date.
        if (ShadowToast.shownToastCount() > toasts) println("toast: " + ShadowToast.getTextOfLatestToast())
        toasts = ShadowToast.shownToastCount()
        print(activity.composeView.dump())
    }
}
