package com.app.mlounge

import android.app.Application
import androidx.compose.animation.core.c1
import com.app.mlounge.data.download.DownloadManager
import com.app.mlounge.data.local.AppDatabase
import com.app.mlounge.data.local.dao.SqlWatchHistoryDao
import com.app.mlounge.data.local.dao.WatchHistoryDao
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.ui.screens.player.PlayerEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The Application: it opens the database and the settings store, seeds the default settings
 * (c1 body 18) and starts the download queue (c1 body 16).
 */
open class MLoungeApp : Application(), PlayerEntryPoint {
    /** Jobs that live as long as the process. */
    val scope: CoroutineScope = MainScope()

    lateinit var database: AppDatabase
        private set

    lateinit var historyDao: SqlWatchHistoryDao
        private set

    lateinit var downloads: DownloadManager
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        database = AppDatabase(this)
        historyDao = SqlWatchHistoryDao(database)
        DataStoreProvider.getDataStore(this)
        scope.launch(block = c1(this, null, 18) as suspend CoroutineScope.() -> Unit)
        downloads = DownloadManager(this, database)
        downloads.start(scope)
    }

    override fun watchHistoryDao(): WatchHistoryDao = historyDao

    companion object {
        /** The running Application, for code that holds no Context (the player's subtitle search). */
        lateinit var instance: MLoungeApp
            private set
    }
}
