package com.app.mlounge.ui.screens.player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * The player's two plain actions, selected by [bodyId]: 0 seeks to the given position in ms (the seek
 * bar's onSeek), 1 is the AndroidView factory that makes the PlayerView bound to the player. The screen
 * draws its own controls, so the view's controller is off and it never takes D-pad focus.
 */
class PlayerAction(private val player: ExoPlayer, private val bodyId: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (bodyId) {
        0 -> player.seekTo(arg as Long)
        else -> PlayerView(arg as Context).also {
            it.useController = false
            it.isFocusable = false
            it.player = player
        }
    }
}
