package com.app.mlounge.data.local.prefs

import android.content.Context
import androidx.datastore.preferences.core.c

/** The player's way to the store; the same instance as DataStoreProvider's. */
object SettingsDataStore {
    fun getDataStore(context: Context): c = DataStoreProvider.getDataStore(context)
}
