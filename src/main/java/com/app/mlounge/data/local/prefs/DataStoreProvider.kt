package com.app.mlounge.data.local.prefs

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.c
import java.io.File

/**
 * Hands out the one preferences store of the process, made on first use in
 * filesDir/datastore/settings.preferences_pb. A new Application (a new process, or a new test)
 * gets its own store, since two live stores on one file would fail.
 */
object DataStoreProvider {
    private var owner: Context? = null
    private var store: c? = null

    @Synchronized
    fun getDataStore(context: Context): c {
        val app = context.applicationContext
        if (owner !== app) {
            // An empty file reads as no preferences. Made at once, it keeps a first read that races
            // the first write from finding no file, which DataStore 1.1.1 rethrows.
            val file = File(app.filesDir, "datastore/settings.preferences_pb")
            file.parentFile!!.mkdirs()
            file.createNewFile()
            store = c(PreferenceDataStoreFactory.create { file })
            owner = app
        }
        return store!!
    }
}
