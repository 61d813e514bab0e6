package com.app.mlounge.util

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The crash-report keys and breadcrumbs (Crashlytics' custom keys and log). Kept in memory, where
 * a crash report would take them, and written to the log as they come.
 */
object CrashReporter {
    private val keyMap = ConcurrentHashMap<String, String>()
    private val lineList = CopyOnWriteArrayList<String>()

    val keys: Map<String, String> get() = keyMap

    /** Breadcrumbs in order, each "tag: message". */
    val lines: List<String> get() = lineList

    fun setKey(key: String, value: String) {
        keyMap[key] = value
        Log.i("CrashReporter", "$key = $value")
    }

    fun log(tag: String, message: String) {
        lineList.add("$tag: $message")
        Log.i(tag, message)
    }
}
