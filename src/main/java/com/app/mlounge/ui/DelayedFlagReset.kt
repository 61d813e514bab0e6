package com.app.mlounge.ui

import androidx.compose.runtime.z0
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Clears [flag] later: id 1 after 2 s (the back window), id 2 after 4 s (hides the controls). */
class DelayedFlagReset(private val flag: z0<Boolean>, completion: Continuation<*>?, private val bodyId: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(if (bodyId == 1) 2000L else 4000L)
        flag.value = false
    }
}
