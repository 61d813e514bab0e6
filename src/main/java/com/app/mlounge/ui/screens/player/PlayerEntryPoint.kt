package com.app.mlounge.ui.screens.player

import com.app.mlounge.data.local.dao.WatchHistoryDao

/** What the player takes from the Application (the Hilt entry point); MLoungeApp implements it. */
interface PlayerEntryPoint {
    fun watchHistoryDao(): WatchHistoryDao
}
