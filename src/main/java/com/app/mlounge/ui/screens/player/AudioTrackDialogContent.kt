package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.s
import androidx.media3.common.TrackGroup

/** One audio track as the dialog lists it: its label, whether it plays, and where it sits in the player's tracks. */
data class AudioTrackItem(val label: String, val isSelected: Boolean, val group: TrackGroup, val index: Int)

/** SKELETON */
class AudioTrackDialogContent(
    private val tracks: List<*>,
    private val onSelect: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val bodyId: Int
) : (s, Int) -> Unit {
    constructor(tracks: List<*>, onSelect: (Any?) -> Unit, onDismiss: () -> Unit) : this(tracks, onSelect, onDismiss, 0, 0)

    override fun invoke(composer: s, changed: Int) {}
}

class MenuItemRecompose(
    private val text: String,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val bodyId: Int
) : (s, Int) -> Unit {
    override fun invoke(composer: s, unused: Int) = PlayerMenuItem(text, isSelected, onClick, composer, changed or 1)
}
