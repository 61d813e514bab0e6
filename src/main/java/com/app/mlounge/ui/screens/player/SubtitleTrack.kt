package com.app.mlounge.ui.screens.player

/** SKELETON */
data class SubtitleTrack(val url: String, val language: String, val label: String)
