package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.e1
import androidx.compose.runtime.z0
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** SKELETON */
class SeekBarPointerHandler(
    private val duration: Long,
    private val onSeek: (Long) -> Unit,
    private val onInteraction: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {}
}

/** SKELETON */
class SeekBarTrackDrawer(private val shownProgress: Float, private val trackColor: Long, private val accent: Long) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {}
}

/** SKELETON */
class SeekBarKeyHandler(
    private val onInteraction: () -> Unit,
    private val progress: Float,
    private val duration: Long,
    private val onSeek: (Long) -> Unit,
    private val isDragging: z0<Boolean>,
    private val dragProgress: e1
) : (Any?) -> Boolean {
    override fun invoke(event: Any?): Boolean = false
}
