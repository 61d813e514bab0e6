/*
 * Each method passes its tag and message straight to the matching Log level; error also logs the
 * exception's stack trace.
 */
package com.app.mlounge.util

import android.util.Log

/** The app's log, over android.util.Log. */
object Logger {
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun error(tag: String, msg: String, e: Exception) {
        Log.e(tag, msg, e)
    }
}
