// Stands in for Compose's EffectsKt (R8 host `k0`: LaunchedEffect, DisposableEffect, rememberCoroutineScope)
// with DisposableEffectScope and DisposableEffectResult.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    fun onDispose(block: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = block()
    }
}

object k0 {
    /** A running LaunchedEffect: its keys and its job. */
    private class Launched(val keys: Array<out Any?>, val job: Job) : RememberObserver {
        override fun onForgotten() = job.cancel()
    }

    /** A DisposableEffect: its key and what its effect returned. */
    private class Disposable(val key: Any?) : RememberObserver {
        var result: DisposableEffectResult? = null

        override fun onForgotten() {
            result?.dispose()
            result = null
        }
    }

    /** rememberCoroutineScope's scope: main dispatcher, cancelled when forgotten. */
    private class Remembered : CoroutineScope, RememberObserver {
        override val coroutineContext = Job() + Dispatchers.Main

        override fun onForgotten() = cancel()
    }

    /** Launches [block] on the main dispatcher, relaunching (and cancelling the old job) when a key changes. */
    private fun launched(composer: s, keys: Array<out Any?>, block: suspend CoroutineScope.() -> Unit) {
        val old = composer.Q()
        if (old is Launched && old.keys.contentEquals(keys)) return
        composer.l0(Launched(keys, composer.effects.launch(block = block)))
    }

    fun c(composer: s, key1: Any?, block: suspend CoroutineScope.() -> Unit) = launched(composer, arrayOf(key1), block)

    fun d(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: s) =
        launched(composer, arrayOf(key1, key2), block)

    fun e(keys: Array<Any?>, block: suspend CoroutineScope.() -> Unit, composer: s) = launched(composer, keys, block)

    /** DisposableEffect(key1): the effect runs after the pass; a new key disposes the old result first. */
    fun b(key1: Any?, effect: (Any?) -> Any?, composer: s) {
        val old = composer.Q()
        if (old is Disposable && old.key == key1) return
        val holder = Disposable(key1)
        composer.l0(holder)
        composer.after.add { holder.result = effect(DisposableEffectScope()) as DisposableEffectResult }
    }

    fun g(composer: s): CoroutineScope = Remembered()
}
