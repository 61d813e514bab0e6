package com.app.mlounge.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's database (mlounge.db). watch_history keeps the player's position per history key;
 * downloads is the download queue, whose state is one of the DownloadManager constants.
 */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "mlounge.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE watch_history (history_key TEXT PRIMARY KEY, position INTEGER NOT NULL, duration INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, state TEXT NOT NULL, file TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
