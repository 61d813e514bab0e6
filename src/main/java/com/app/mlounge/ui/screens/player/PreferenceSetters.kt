package com.app.mlounge.ui.screens.player

import android.content.Context
import androidx.compose.runtime.f1
import androidx.compose.runtime.z0
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class ColorPreferenceSetter(
    private val scope: CoroutineScope,
    private val state: f1,
    private val context: Context,
    private val bodyId: Int
) : (Int) -> Unit {
    override fun invoke(color: Int) {}
}

/** SKELETON */
class IntPreferenceSync(
    private val preference: z0<Int>,
    private val target: f1,
    completion: Continuation<*>?,
    private val bodyId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
