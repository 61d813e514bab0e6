package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.s

/** SKELETON */
class SubtitleDialogContent private constructor(
    private val tracks: List<*>,
    private val isLoading: Boolean,
    private val selectedTrack: SubtitleTrack?,
    private val onSelect: (SubtitleTrack) -> Unit,
    private val onDisable: () -> Unit,
    private val onPickFile: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val restart: Boolean
) : (s, Int) -> Unit {
    constructor(
        isLoading: Boolean, selectedTrack: SubtitleTrack?, onDisable: () -> Unit, tracks: List<*>,
        onSelect: (SubtitleTrack) -> Unit, onPickFile: () -> Unit, onDismiss: () -> Unit
    ) : this(tracks, isLoading, selectedTrack, onSelect, onDisable, onPickFile, onDismiss, 0, false)

    constructor(
        tracks: List<*>, isLoading: Boolean, selectedTrack: SubtitleTrack?, onSelect: (SubtitleTrack) -> Unit,
        onDisable: () -> Unit, onPickFile: () -> Unit, onDismiss: () -> Unit, changed: Int
    ) : this(tracks, isLoading, selectedTrack, onSelect, onDisable, onPickFile, onDismiss, changed, true)

    override fun invoke(composer: s, unused: Int) {
        if (restart) SubtitleMenu(tracks, isLoading, selectedTrack, onSelect, onDisable, onPickFile, onDismiss, composer, changed or 1)
    }
}
