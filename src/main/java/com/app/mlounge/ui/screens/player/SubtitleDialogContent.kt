/*
 * Draws the subtitle menu's body straight against the composer: openLayout starts the layout node,
 * plainText writes one line, and SubtitleDialogContent puts the loading note, the Off item, one
 * SettingsItem per track, the file item and the close button into a single column. The constructor
 * decides the class's part: built with seven arguments it draws the content, built with eight it
 * only calls SubtitleMenu again with the stored changed value. Anything added to the column must
 * sit between openLayout and the closing composer.p(true).
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.layout.u0
import androidx.compose.material3.p3
import androidx.compose.runtime.i
import androidx.compose.runtime.s
import androidx.compose.ui.a
import androidx.compose.ui.c
import androidx.compose.ui.node.f
import androidx.compose.ui.o

/** Opens a Row or a Column, in lowered form; `composer.p(true)` closes it. */
internal fun openLayout(composer: s, row: Boolean) {
    val policy = if (row) u0.a(h.a, c.H, composer, 48) else t.a(h.c, c.K, composer, 48)
    // The hash and the locals are both read before composer.e0() and the node step, then handed to
    // the i.p and i.y calls below.
    val keyHash = composer.T.hashCode()
    val locals = composer.l()
    composer.e0()
    if (composer.S) composer.k(f.b()) else composer.o0()
    i.y(composer, policy, f.d())
    i.y(composer, locals, f.f())
    i.p(composer, keyHash, f.c())
    i.u(composer, f.a())
    i.y(composer, a.c(composer, o.b), f.e())
}

/** A white 14 sp line of text. */
internal fun plainText(text: String, composer: s) = p3.b(
    text, null, androidx.compose.ui.graphics.r.c, _COROUTINE.b.y(14), null, 0L, null, 0L, 0, false, 1, 0, null, composer,
    0x6000, 24576, 245738
)

/**
 * SubtitleMenu's content and (8 arguments) its restart. The content: "Loading subtitles…" while searching,
 * "Off", one row per track (a picked file marked external), "Load from file", and the close button.
 */
class SubtitleDialogContent(
    private val isLoading: Boolean, private val selectedTrack: SubtitleTrack?, private val onDisable: () -> Unit,
    private val tracks: List<*>, private val onSelect: (SubtitleTrack) -> Unit, private val onPickFile: () -> Unit,
    private val onDismiss: () -> Unit
) : (s, Int) -> Unit {
    /** The restart's changed; null in the content. */
    private var restartChanged: Int? = null

    constructor(
        tracks: List<*>, isLoading: Boolean, selectedTrack: SubtitleTrack?, onSelect: (SubtitleTrack) -> Unit,
        onDisable: () -> Unit, onPickFile: () -> Unit, onDismiss: () -> Unit, changed: Int
    ) : this(isLoading, selectedTrack, onDisable, tracks, onSelect, onPickFile, onDismiss) {
        restartChanged = changed
    }

    override fun invoke(composer: s, changed: Int) {
        val restart = restartChanged
        if (restart != null) {
            // The stored value with its lowest bit forced on, so 6 becomes 7 and 7 stays 7.
            SubtitleMenu(tracks, isLoading, selectedTrack, onSelect, onDisable, onPickFile, onDismiss, composer, restart or 1)
        } else if (composer.T(changed and 1, (changed and 3) != 2)) {
            openLayout(composer, false)
            // One key or the other, chosen by isLoading; the composer.p(false) after the text runs
            // in both cases.
            composer.b0(if (isLoading) -1290518340 else -1290362198)
            if (isLoading) plainText("Loading subtitles…", composer)
            composer.p(false)
            SettingsItem("Off", null, false, selectedTrack == null, onDisable, composer, 6, 0)
            for (item in tracks) {
                // Every element must be a SubtitleTrack; any other throws ClassCastException here.
                val track = item as SubtitleTrack
                val language = track.language.ifEmpty { null }
                // Data-class equality: a track counts as selected when its url, language and label
                // all match.
                SettingsItem(track.label, language, track.isLocal, track == selectedTrack, { onSelect(track) }, composer, 0, 0)
            }
            SettingsItem("Load from file", null, true, false, onPickFile, composer, 6, 0)
            PlayerIconButton(onDismiss, composer, 0)
            composer.p(true)
        } else {
            composer.W()
        }
    }
}
