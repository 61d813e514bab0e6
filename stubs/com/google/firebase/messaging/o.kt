// Stands in for the class R8 named com.google.firebase.messaging.o: two parameterless suspend
// operations returning Result (c1 bodies 23 and 24).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.firebase.messaging

import kotlin.coroutines.Continuation

/**
 * The messaging [token]: [e] gives it (a failure when there is none), [f] deletes it. Both are
 * compiled `suspend fun (): Result<T>` that never suspend, so, as Kotlin does on a direct return,
 * they return the Result's unboxed value.
 */
class o(@Volatile var token: String?) {
    fun e(cont: Continuation<Any?>): Any? = runCatching { token ?: error("no token") }.value

    fun f(cont: Continuation<Any?>): Any? {
        token = null
        return Unit // Result.success(Unit), unboxed
    }
}
