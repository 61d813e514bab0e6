/*
 * Re-runs PlayerIconButton with the captured click handler when its scope restarts, passing the
 * captured flags with the low bit set.
 */
package com.app.mlounge.ui.components

import androidx.compose.runtime.s
import com.app.mlounge.ui.screens.player.PlayerIconButton

/** Merged restart lambdas; id 2 is PlayerIconButton's. */
class ClickableRecompose(private val onClick: () -> Unit, private val changed: Int, private val bodyId: Int) :
    (s, Int) -> Unit {
    override fun invoke(composer: s, unused: Int) = PlayerIconButton(onClick, composer, changed or 1)
}
