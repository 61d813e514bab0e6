/*
 * Holds the seek bar's input and drawing pieces. A tap or a D-pad key both call onInteraction and
 * end in onSeek. Keys first move dragProgress while isDragging is true, and only seek when center
 * or enter is pressed.
 */
package com.app.mlounge.ui.screens.player

import android.view.KeyEvent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.e1
import androidx.compose.runtime.z0
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** A tap on the bar seeks to that point (of a known duration) and counts as use. */
class SeekBarPointerHandler(
    private val duration: Long,
    private val onSeek: (Long) -> Unit,
    private val onInteraction: () -> Unit
) : PointerInputEventHandler {
    /**
     * e.g. width 1000, a tap at x 250 and duration 600000 give 150000 ms. With an unknown
     * duration, onInteraction is still called but no seek happens.
     */
    override suspend fun PointerInputScope.invoke() = detectTapGestures(onTap = { offset ->
        onInteraction()
        if (duration > 0) onSeek(((offset.x / size.width).coerceIn(0f, 1f) * duration).toLong())
    })
}

/** The track, filled to [shownProgress]. */
class SeekBarTrackDrawer(private val shownProgress: Float, private val trackColor: Long, private val accent: Long) : (Any?) -> Unit {
    /**
     * The full track is drawn first, then the accent over it from the left, e.g. width 400 at 0.25
     * fills 100.
     */
    override fun invoke(scope: Any?) = with(scope as DrawScope) {
        drawRect(trackColor)
        drawRect(accent, size = Size(size.width * shownProgress, size.height))
    }
}

/** Thumb keys: left/right step the shown progress 10 s (1 % if unknown), center/enter seeks at once. */
class SeekBarKeyHandler(
    private val onInteraction: () -> Unit,
    private val progress: Float,
    private val duration: Long,
    private val onSeek: (Long) -> Unit,
    private val isDragging: z0<Boolean>,
    private val dragProgress: e1
) : (Any?) -> Boolean {
    override fun invoke(event: Any?): Boolean {
        val key = event as KeyEvent
        val code = key.keyCode
        // Key-ups and repeats other than down return false and are left to others.
        if (key.action != KeyEvent.ACTION_DOWN) return false
        if (code == KeyEvent.KEYCODE_DPAD_LEFT || code == KeyEvent.KEYCODE_DPAD_RIGHT) {
            onInteraction()
            // e.g. duration 600000 gives a step of about 0.0167, which is 10 s.
            val step = if (duration > 0) 10_000f / duration else 0.01f
            // While dragging, steps build on dragProgress, so repeated presses add up before any
            // seek.
            val base = if (isDragging.value) dragProgress.g() else progress
            dragProgress.floatValue = (if (code == KeyEvent.KEYCODE_DPAD_LEFT) base - step else base + step).coerceIn(0f, 1f)
            isDragging.value = true
            return true
        }
        // Center or enter outside a drag returns false, so the key reaches other handlers.
        if (code != KeyEvent.KEYCODE_DPAD_CENTER && code != KeyEvent.KEYCODE_ENTER || !isDragging.value) return false
        // e.g. dragProgress 0.5 with duration 600000 seeks to 300000 ms.
        onSeek((dragProgress.g() * duration).toLong())
        // Ending the drag makes the bar follow the passed-in progress again.
        isDragging.value = false
        return true
    }
}
