package com.app.mlounge.data.download

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** c1 body 16's IO step: requeue the downloads an earlier run left unfinished. */
class DownloadIoTask(private val manager: DownloadManager, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        manager.requeueUnfinished()
        return Unit
    }
}
