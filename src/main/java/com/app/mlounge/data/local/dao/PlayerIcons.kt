package com.app.mlounge.data.local.dao

import androidx.compose.ui.graphics.vector.f

/** The player's own icons that IconSet lacks. */
object PlayerIcons {
    fun replay(): f = f("replay")
}
