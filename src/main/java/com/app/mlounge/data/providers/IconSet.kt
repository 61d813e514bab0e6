package com.app.mlounge.data.providers

import androidx.compose.ui.graphics.vector.f

/** Shared icons; each is a placeholder shape named after the icon. */
object IconSet {
    fun check(): f = f("check")

    fun back(): f = f("back")

    fun pause(): f = f("pause")
}
