package com.app.mlounge.ui

import androidx.compose.runtime.z0
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class DelayedFlagReset(private val flag: z0<Boolean>, completion: Continuation<*>?, private val bodyId: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
