package com.app.mlounge.ui.screens.player

/** A subtitle on offer: its text's url, its language code (charset, text preference), its shown name. */
data class SubtitleTrack(val url: String, val language: String, val label: String) {
    /** A picked file: a file: or content: uri, read through the ContentResolver. */
    val isLocal get() = url.startsWith("file:") || url.startsWith("content:")
}
