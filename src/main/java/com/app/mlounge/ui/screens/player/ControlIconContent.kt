package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.s
import androidx.compose.ui.focus.y
import androidx.compose.ui.graphics.vector.f

/** SKELETON */
class ControlIconContent(
    private val buttonSize: Float,
    private val icon: f,
    private val contentDescription: String,
    private val bodyId: Int
) : (s, Int) -> Unit {
    override fun invoke(composer: s, changed: Int) {}
}

class ControlIconButtonRecompose(
    private val icon: f,
    private val contentDescription: String,
    private val buttonSize: Float,
    private val requester: y?,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (s, Int) -> Unit {
    override fun invoke(composer: s, unused: Int) =
        ControlIconButton(icon, contentDescription, buttonSize, requester, onClick, composer, changed or 1, defaults)
}
