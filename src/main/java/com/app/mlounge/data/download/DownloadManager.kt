package com.app.mlounge.data.download

import android.content.ContentValues
import android.content.Context
import androidx.compose.animation.core.c1
import com.app.mlounge.data.local.AppDatabase
import com.app.mlounge.util.Logger
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The download queue: rows of the downloads table, fetched into filesDir/downloads. A row is
 * QUEUED until it is taken, RUNNING while its url is fetched, then DONE (file holds the path)
 * or FAILED. A RUNNING row at start-up was cut off by the end of an earlier run.
 */
class DownloadManager(context: Context, @JvmField val db: AppDatabase) {
    private val dir = File(context.filesDir, "downloads")

    /** Starts c1 body 16: after 5 s, requeue what an earlier run left, then fetch the queue. */
    fun start(scope: CoroutineScope) {
        scope.launch(block = c1(this, null, 16) as suspend CoroutineScope.() -> Unit)
    }

    /** Queues [url] (absolute) and returns its row id; the start-up pass fetches it. */
    fun enqueue(url: String): Long = db.writableDatabase.insert("downloads", null, ContentValues().apply {
        put("url", url)
        put("state", QUEUED)
    })

    /** Puts rows an earlier run left RUNNING back in the queue (DownloadIoTask). */
    fun requeueUnfinished() {
        db.writableDatabase.execSQL("UPDATE downloads SET state = ? WHERE state = ?", arrayOf(QUEUED, RUNNING))
    }

    /** Fetches every queued row in id order; a failed url is marked FAILED and the rest go on. */
    fun fetchQueued() {
        val database = db.writableDatabase
        val queued = database.rawQuery("SELECT id, url FROM downloads WHERE state = ? ORDER BY id", arrayOf(QUEUED)).use {
            buildList { while (it.moveToNext()) add(it.getLong(0) to it.getString(1)) }
        }
        dir.mkdirs()
        for ((id, url) in queued) {
            database.execSQL("UPDATE downloads SET state = ? WHERE id = ?", arrayOf(RUNNING, id))
            val file = File(dir, "$id-" + url.substringBefore('?').substringAfterLast('/'))
            val state = try {
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                DONE
            } catch (e: Exception) {
                file.delete()
                Logger.error("Downloads", "Download $id failed: $url", e)
                FAILED
            }
            database.execSQL(
                "UPDATE downloads SET state = ?, file = ? WHERE id = ?",
                arrayOf(state, if (state == DONE) file.path else null, id)
            )
        }
    }

    companion object {
        const val QUEUED = "queued"
        const val RUNNING = "running"
        const val DONE = "done"
        const val FAILED = "failed"

        /** Fetches the queue on the IO dispatcher (CPS form, as c1 calls it). */
        fun processPending(manager: DownloadManager, cont: Continuation<Any?>): Any? =
            (suspend { withContext(Dispatchers.IO) { manager.fetchQueued() } }).startCoroutineUninterceptedOrReturn(cont)
    }
}
