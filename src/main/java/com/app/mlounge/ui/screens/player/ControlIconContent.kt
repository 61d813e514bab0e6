/*
 * Draws the icon inside ControlIconButton and lets that button be re-run with its captured
 * arguments. ControlIconContent only sizes and tints the icon it is given. The restart class
 * passes every argument back unchanged.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.s
import androidx.compose.ui.focus.y
import androidx.compose.ui.graphics.vector.f

/** ControlIconButton's content (id 0): the icon, white, half the button's size. */
class ControlIconContent(
    private val buttonSize: Float,
    private val icon: f,
    private val contentDescription: String,
    bodyId: Int
) : (s, Int) -> Unit {
    /**
     * On the else branch nothing is drawn here; composer.W() is called instead.
     */
    override fun invoke(composer: s, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            // The icon side is half the button's, e.g. a 48 button gets a 24 icon.
            val iconModifier = androidx.compose.foundation.layout.z0.m(androidx.compose.ui.o.b, buttonSize / 2)
            androidx.compose.material3.f1.b(icon, contentDescription, iconModifier, androidx.compose.ui.graphics.y.p(), composer, 0, 0)
        } else {
            composer.W()
        }
    }
}

/** Restart of ControlIconButton. */
class ControlIconButtonRecompose(
    private val icon: f,
    private val contentDescription: String,
    private val buttonSize: Float,
    private val requester: y?,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (s, Int) -> Unit {
    /**
     * The defaults bits go back as captured, and the low bit of changed is set.
     */
    override fun invoke(composer: s, unused: Int) =
        ControlIconButton(icon, contentDescription, buttonSize, requester, onClick, composer, changed or 1, defaults)
}
