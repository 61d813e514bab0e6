package com.app.mlounge.ui.screens.player

import androidx.compose.material3.p3
import androidx.compose.runtime.s
import androidx.compose.ui.graphics.y
import androidx.media3.common.TrackGroup

/** An audio track as the dialog lists it, and where it sits in the player's tracks. */
data class AudioTrackItem(val label: String, val isSelected: Boolean, val group: TrackGroup, val index: Int)

/** AudioTrackDialog's content: heading, a row per track (the playing one checked), close; id 1 is its restart. */
class AudioTrackDialogContent(
    private val tracks: List<*>,
    private val onSelect: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val bodyId: Int
) : (s, Int) -> Unit {
    constructor(tracks: List<*>, onSelect: (Any?) -> Unit, onDismiss: () -> Unit) : this(tracks, onSelect, onDismiss, 0, 0)

    override fun invoke(composer: s, changed: Int) {
        if (bodyId == 1) return AudioTrackDialog(tracks, onSelect, onDismiss, composer, this.changed or 1)
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            DialogColumn("Audio", composer) {
                for (track in tracks) {
                    track as AudioTrackItem
                    PlayerMenuItem(track.label, track.isSelected, { onSelect(track) }, composer, 0)
                }
                PlayerIconButton(onDismiss, composer, 0)
            }
        } else {
            composer.W()
        }
    }
}

/** A dialog's body: a Column of [heading], then [rows]. */
inline fun DialogColumn(heading: String, composer: s, rows: () -> Unit) {
    val policy = androidx.compose.foundation.layout.t.a(androidx.compose.foundation.layout.h.c, androidx.compose.ui.c.J, composer, 0)
    composer.e0()
    androidx.compose.runtime.i.y(composer, policy, androidx.compose.ui.node.f.d())
    p3.b(heading, null, y.p(), _COROUTINE.b.y(16), null, 0L, null, 0L, 0, false, 2, 0, null, composer, 0, 0, 0)
    rows()
    composer.p(true)
}

/** Restart of PlayerMenuItem (id 0). */
class MenuItemRecompose(
    private val text: String,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val bodyId: Int
) : (s, Int) -> Unit {
    override fun invoke(composer: s, unused: Int) = PlayerMenuItem(text, isSelected, onClick, composer, changed or 1)
}
