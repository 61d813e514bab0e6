package com.app.mlounge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.animation.core.c1
import androidx.compose.ui.platform.ComposeView
import com.app.mlounge.ui.screens.player.PlayerScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Plays the stream its Intent names in PlayerScreen. Extras: url, title, headers (a HashMap of request
 * headers), contentType, contentId, season, episode and historyKey. Back from the player finishes it.
 */
class MainActivity : Activity() {
    private val scope = MainScope()

    /** The Compose host; key events and activity results are handed to it. */
    lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val headers = intent.getSerializableExtra("headers") as Map<String, String>?
        val contentType = intent.getStringExtra("contentType") ?: "movie"
        val contentId = intent.getIntExtra("contentId", 0)
        val season = intent.getIntExtra("season", 0)
        val episode = intent.getIntExtra("episode", 0)
        val historyKey = intent.getStringExtra("historyKey") ?: ""
        // One lambda for every pass, so PlayerScreen sees the same onBack each time.
        val onBack: () -> Unit = { finish() }
        composeView = ComposeView(this)
        setContentView(composeView)
        composeView.setContent { composer, _ ->
            PlayerScreen(url, title, headers, contentType, contentId, season, episode, historyKey, onBack, composer, 0)
        }
        // Follows the keep-screen-on setting for as long as the activity lives.
        scope.launch(block = c1(this, null, 15) as suspend CoroutineScope.() -> Unit)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        keyCode != KeyEvent.KEYCODE_BACK && composeView.sendKey(keyCode) || super.onKeyDown(keyCode, event)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!composeView.sendKey(KeyEvent.KEYCODE_BACK)) super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        composeView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        composeView.disposeComposition()
        scope.cancel()
        super.onDestroy()
    }
}
