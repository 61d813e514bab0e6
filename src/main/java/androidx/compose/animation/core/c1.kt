/*
 * Provides twenty-eight separate coroutine bodies from one suspend lambda, c1, choosing a body by
 * bodyId and running it against one captured receiver. The receivers include Compose animation,
 * gesture, lazy-layout and text nodes, Room, DataStore and messaging objects, and the app's
 * activity, download manager and view models. Callers build an instance with one of three
 * constructors. invoke then uses create to make a fresh copy bound to the new completion and
 * starts invokeSuspend on that copy. Each body is a resumable state machine: before a suspending
 * call it records the next resumeState, returns COROUTINE_SUSPENDED if the call suspends, and on
 * resume re-enters at that label with the call's outcome in result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.compose.animation.core

import android.content.Context
import androidx.compose.material3.s3
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.viewModelScope
import com.app.mlounge.MainActivity
import com.app.mlounge.data.download.DownloadIoTask
import com.app.mlounge.data.download.DownloadManager
import com.app.mlounge.data.local.prefs.DataStoreProvider
import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.data.remote.model.EpornerResolveResponse
import com.app.mlounge.data.remote.model.EpornerSourceDetail
import com.app.mlounge.data.repository.MovieStreamsTask
import com.app.mlounge.data.repository.ResolveTask
import com.app.mlounge.data.repository.TvStreamsTask
import com.app.mlounge.ui.viewmodel.ContentLoadTask
import com.app.mlounge.ui.viewmodel.ContentViewModel
import com.app.mlounge.ui.viewmodel.ProviderState
import com.app.mlounge.ui.viewmodel.ProviderStatus
import com.app.mlounge.ui.viewmodel.RepositoryViewModel
import com.app.mlounge.ui.viewmodel.SettingsViewModel
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import com.app.mlounge.util.CrashReporter
import com.appsalt.internal.DeferredTask
import com.appsalt.internal.ScopeHolder
import com.appsalt.internal.StateObserver
import com.appsalt.internal.SuspendBlock
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend lambda whose body is selected by [bodyId]; [target] is the captured receiver and
 * [resumeState] is the state-machine label (bodies 6, 7 and 17 use it as a captured index instead).
 */
class c1 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. create and invoke switch on it, and it decides both the cast applied
     * to target and which branch of invokeSuspend runs.
     */
    @JvmField
    val bodyId: Int

    /**
     * Typed as Any? so that one class can carry every receiver. create casts it back to the type
     * its body expects, so a bodyId paired with a receiver of the wrong type fails with
     * ClassCastException as soon as create or the body runs.
     */
    @JvmField
    val target: Any?

    @JvmField
    var resumeState: Int = 0

    /**
     * Always selects body 10. function must be a SuspendLambda at runtime even though the
     * parameter is only typed Function1; otherwise the cast below throws.
     */
    constructor(function: Function1<*, *>, completion: Continuation<Any?>?) : super(2, completion) {
        this.bodyId = 10
        this.target = function as SuspendLambda
    }

    /**
     * Leaves resumeState at 0, so the body starts from its first step.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        this.bodyId = id
        this.target = target
    }

    /**
     * Used for bodies 6, 7 and 17, where resumeState carries an index into the body rather than a
     * progress label. Those bodies never assign resumeState, so the index survives until it is
     * read.
     */
    constructor(target: Any?, resumeState: Int, completion: Continuation<Any?>?, id: Int) : super(2, completion) {
        this.bodyId = id
        this.target = target
        this.resumeState = resumeState
    }

    /**
     * Builds a fresh instance with the same body and receiver, bound to the new completion; value
     * is ignored. Only bodies 6, 7 and 17 forward resumeState, so every other copy starts at label
     * 0 no matter how far this instance has progressed. Any bodyId outside 0 to 26 becomes body
     * 27.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (bodyId) {
            0 -> c1(target as h1, continuation, 0)
            1 -> c1(target as androidx.compose.foundation.k0, continuation, 1)
            2 -> c1(target as androidx.compose.foundation.m0, continuation, 2)
            3 -> c1(target as androidx.compose.foundation.v0, continuation, 3)
            4 -> c1(target as androidx.compose.foundation.i1, continuation, 4)
            5 -> c1(target as androidx.compose.foundation.gestures.j1, continuation, 5)
            6 -> c1(target as androidx.compose.foundation.lazy.x, resumeState, continuation, 6)
            7 -> c1(target as androidx.compose.foundation.lazy.grid.x, resumeState, continuation, 7)
            8 -> c1(target as androidx.compose.foundation.lazy.layout.o0, continuation, 8)
            9 -> c1(target as androidx.compose.foundation.text.input.internal.j, continuation, 9)
            10 -> c1(target as Function1<*, *>, continuation)
            11 -> c1(target as s3, continuation, 11)
            12 -> c1(target as androidx.compose.ui.input.pointer.j0, continuation, 12)
            13 -> c1(target as androidx.privacysandbox.ads.adservices.java.measurement.a, continuation, 13)
            14 -> c1(target as androidx.room.i0, continuation, 14)
            15 -> c1(target as MainActivity, continuation, 15)
            16 -> c1(target as DownloadManager, continuation, 16)
            17 -> c1(target as ContentViewModel, resumeState, continuation, 17)
            18 -> c1(target as Context, continuation, 18)
            19 -> c1(target as SettingsViewModel, continuation, 19)
            20 -> c1(target as RepositoryViewModel, continuation, 20)
            21 -> c1(target as SourcesViewModel, continuation, 21)
            22 -> c1(target as ScopeHolder, continuation, 22)
            23 -> c1(target as com.google.firebase.messaging.o, continuation, 23)
            24 -> c1(target as com.google.firebase.messaging.o, continuation, 24)
            25 -> c1(target as DeferredTask, continuation, 25)
            26 -> c1(target as StateObserver, continuation, 26)
            else -> c1(target as com.google.firebase.datastorage.b, continuation, 27)
        }
    }

    /**
     * Starts the body with p2 as its completion; p1 only passes through create, which ignores it.
     * Body 4 reports COROUTINE_SUSPENDED whatever invokeSuspend returns, and bodies 6, 7 and 17
     * report Unit. Bodies 22 to 26 build their copy directly instead of through create, which
     * gives the same instance for them.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<Any?>
        return when (bodyId) {
            4 -> {
                (create(p1, completion) as c1).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            6, 7, 17 -> {
                (create(p1, completion) as c1).invokeSuspend(Result.success(Unit))
                Unit
            }
            22 -> c1(target as ScopeHolder, completion, 22).invokeSuspend(Result.success(Unit))
            23 -> c1(target as com.google.firebase.messaging.o, completion, 23).invokeSuspend(Result.success(Unit))
            24 -> c1(target as com.google.firebase.messaging.o, completion, 24).invokeSuspend(Result.success(Unit))
            25 -> c1(target as DeferredTask, completion, 25).invokeSuspend(Result.success(Unit))
            26 -> c1(target as StateObserver, completion, 26).invokeSuspend(Result.success(Unit))
            else -> (create(p1, completion) as c1).invokeSuspend(Result.success(Unit))
        }
    }

    // Runs a suspending call with this lambda as its continuation.
    private fun suspendCall(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Each branch is re-entered on every resume. resumeState tells it which suspending call just
     * finished, and result carries that call's value or exception, which getOrThrow rethrows into
     * the body. A label that a body never sets makes error throw IllegalStateException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (bodyId) {
            0 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val transitionState = target as h1
                        resumeState = 1
                        // h1.v gets this lambda as its continuation. If it suspends, it resumes
                        // here at label 1, and the body only checks result and returns Unit.
                        if (h1.v(transitionState, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val node = target as androidx.compose.foundation.k0
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // timeoutMillis is computed once before the wait, so the delay length is
                        // fixed when the body starts.
                        val timeoutMillis = androidx.compose.ui.node.k.h(
                            node,
                            androidx.compose.ui.platform.j1.s
                        ).b()
                        resumeState = 1
                        if (suspendCall { delay(timeoutMillis) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                // Runs only after the full delay. If the coroutine is cancelled while waiting, the
                // resume carries the cancellation exception and getOrThrow throws first, so this
                // line is skipped. A null j0 makes it a no-op.
                node.j0?.invoke()
                return Unit
            }
            2 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // pressCount, hoverCount and focusCount are created again on every run and
                        // handed to the collector together with the node, so nothing from an
                        // earlier collection carries over.
                        val pressCount = kotlin.jvm.internal.w(0)
                        val hoverCount = kotlin.jvm.internal.w(0)
                        val focusCount = kotlin.jvm.internal.w(0)
                        val node = target as androidx.compose.foundation.m0
                        val flow = node.L.a_2
                        val collector = androidx.compose.foundation.l0(pressCount, hoverCount, focusCount, node, 0)
                        resumeState = 1
                        // The body stays suspended for as long as the flow keeps emitting. Label 1
                        // is reached only when the flow completes or the coroutine resumes with a
                        // failure.
                        if (suspendCall { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val node = target as androidx.compose.foundation.v0
                        resumeState = 1
                        // Called with null as its second argument and this lambda as continuation.
                        // When it finishes, label 1 just returns Unit.
                        if (android.support.v4.media.session.b.g(
                                node,
                                null,
                                this
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                // Label 1 means a channel element was just received, and label 2 means the frame
                // call has completed. Both continue into the same endless loop below, which
                // alternates frame waits with channel receives.
                val node = target as androidx.compose.foundation.i1
                var received = false
                when (resumeState) {
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        received = true
                    }
                    2 -> {
                        result.getOrThrow()
                        // After a frame completes, Q, when not null, is cast to v1 and d() is
                        // called on it. This is the same step the loop takes when the frame call
                        // returns without suspending.
                        node.Q?.let { it as androidx.compose.foundation.v1 }?.d()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                // On a fresh start the body waits for one channel element before entering the
                // loop. A null V skips that wait.
                if (!received) {
                    val channel = node.V
                    if (channel != null) {
                        resumeState = 1
                        if (suspendCall { channel.receive() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }

                // The loop has no exit of its own. It leaves only through break after a call has
                // suspended with its label recorded, and the body then returns COROUTINE_SUSPENDED
                // so that the next resume re-enters at that label.
                while (true) {
                    if (node.Q != null) {
                        val onFrame = n1(24)
                        resumeState = 2
                        if (androidx.compose.runtime.i.o(context).a(
                                this,
                                androidx.compose.runtime.w0(0, onFrame)
                            ) === COROUTINE_SUSPENDED
                        ) break
                        node.Q?.let { it as androidx.compose.foundation.v1 }?.d()
                    }
                    val channel = node.V
                    if (channel != null) {
                        resumeState = 1
                        if (suspendCall { channel.receive() } === COROUTINE_SUSPENDED) break
                    }
                }
                return COROUTINE_SUSPENDED
            }
            5 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val channel = (target as androidx.compose.foundation.gestures.j1).f
                        resumeState = 1
                        // The coroutineScope call's own return value is returned directly, so the
                        // scope block's result becomes this lambda's result. On resume, label 1
                        // returns the same value from result.
                        return suspendCall {
                            coroutineScope(
                                androidx.compose.foundation.gestures.e1(channel, null)
                            )
                        }
                    }
                    1 -> return result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Runs without any suspension point. resumeState holds the target index, and the
            // position is always written as that index with offset 0.
            6 -> {
                result.getOrThrow()
                val listState = target as androidx.compose.foundation.lazy.x
                val index = resumeState
                val scrollPosition = listState.e_2
                // Item animations are reset only when the position actually changes. Jumping to
                // where the list already is, at the same index with offset 0, keeps them.
                if (scrollPosition.b_2.g() != index || scrollPosition.c.g() != 0) {
                    // Example: at index 5 with offset 12, a call with index 5 still takes this
                    // branch because the offset is not 0. At index 5 with offset 0, the same call
                    // skips it.
                    val itemAnimator = listState.n_2
                    itemAnimator.d()
                    itemAnimator.b = null
                }
                // Written after the check on purpose, since the check must compare against the old
                // index and offset.
                scrollPosition.a(index, 0)
                scrollPosition.e = null

                // k() is called only when k is set. The body then returns Unit without waiting for
                // anything.
                listState.k?.k()
                return Unit
            }
            // Grid counterpart of body 6 with the same steps and the same index rule. It uses d,
            // m_2 and j where the list body uses e_2, n_2 and k.
            7 -> {
                result.getOrThrow()
                val gridState = target as androidx.compose.foundation.lazy.grid.x
                val index = resumeState
                val scrollPosition = gridState.d
                // Same rule as the list body: item animations are reset only when the position
                // changes.
                if (scrollPosition.b_2.g() != index || scrollPosition.c.g() != 0) {
                    val itemAnimator = gridState.m_2
                    itemAnimator.d()
                    itemAnimator.b = null
                }
                scrollPosition.a(index, 0)
                scrollPosition.e = null

                gridState.j?.k()
                return Unit
            }
            8 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // scrollDelta, a target of 0f and the spec built from the constants 0f,
                        // 400f, 0.5f and 1 are passed to e.f with this as continuation. The body
                        // finishes with Unit once that call returns.
                        val scrollDelta = (target as androidx.compose.foundation.lazy.layout.o0).b
                        val targetOffset = 0f
                        val animationSpec = e.m(
                            0f,
                            400f,
                            0.5f,
                            1
                        )
                        resumeState = 1
                        if (e.f(
                                scrollDelta,
                                targetOffset,
                                animationSpec,
                                n1(0),
                                this
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val cursorState = target as androidx.compose.foundation.text.input.internal.j
                        resumeState = 1
                        // coroutineScope does not return until every child launched inside it has
                        // finished, so label 1 is reached only after all of them have completed or
                        // the scope has failed.
                        val outcome = suspendCall {
                            coroutineScope(
                                androidx.compose.foundation.text.input.internal.i(cursorState, null, 0)
                            )
                        }
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // The captured lambda runs with this instance as its continuation, so its
                        // outcome arrives here at label 1. The body yields Unit rather than that
                        // lambda's value; only a failure propagates.
                        val block = target as Function1<Continuation<Any?>, Any?>
                        resumeState = 1
                        if (block.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            11 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // Follows body 2's pattern, but with a single pressCount handed to the
                        // collector together with the node.
                        val pressCount = kotlin.jvm.internal.w(0)
                        val node = target as s3
                        val flow = node.L.a_2
                        val collector = androidx.compose.foundation.interaction.f(3, pressCount, node)
                        resumeState = 1
                        if (suspendCall { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                val modifierNode = target as androidx.compose.ui.input.pointer.j0
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // The handler is read from N at the start of each run, so replacing N
                        // affects only later runs.
                        val block: PointerInputEventHandler = modifierNode.N
                        resumeState = 2
                        // with(block) brings the handler's PointerInputScope.invoke extension into
                        // scope, so modifierNode is the receiver the handler runs on. The recorded
                        // label is 2, and on resume labels 1 and 2 are handled alike.
                        if (suspendCall { with(block) { modifierNode.invoke() } } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1, 2 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val measurement = (target as androidx.privacysandbox.ads.adservices.java.measurement.a).a
                        resumeState = 1
                        // The value of c is returned as-is, whether a real result or
                        // COROUTINE_SUSPENDED. On resume, label 1 returns the delivered value, so
                        // the caller receives c's result either way.
                        return measurement.c(this)
                    }
                    1 -> return result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            14 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val invalidationTracker = target as androidx.room.i0
                        resumeState = 1
                        // Only completion is awaited here. Whatever e yields is dropped, and the
                        // body returns Unit.
                        if (invalidationTracker.e(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                val mainActivity = target as MainActivity
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // The flow comes from the store that DataStoreProvider returns for this
                        // activity. onPreferences is built with the activity, and each emission
                        // reaches it through the wrapper passed to collect.
                        val flow = DataStoreProvider.getDataStore(mainActivity).a.b()
                        val onPreferences = androidx.compose.foundation.text.input.internal.a(3, mainActivity)
                        resumeState = 1
                        // collect does not return while the flow stays active, so this body lasts
                        // as long as the store keeps emitting or until the coroutine is cancelled.
                        if (suspendCall {
                                flow.collect(androidx.datastore.core.n(onPreferences, 1))
                            } === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            16 -> {
                // Three steps run in fixed order: wait 5000 ms, run DownloadIoTask on
                // Dispatchers.IO, then processPending. Labels 1, 2 and 3 mark which step just
                // finished, so a resume continues with the next step only. A cancellation during
                // the first wait ends the body before any I/O starts.
                val manager = target as DownloadManager
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        resumeState = 1
                        // If the delay does not suspend, execution falls straight through to the
                        // I/O step, which repeats the code used under label 1.
                        if (suspendCall { delay(5000L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        resumeState = 2
                        if (suspendCall {
                                withContext(Dispatchers.IO, DownloadIoTask(manager, null))
                            } === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        resumeState = 2
                        if (suspendCall {
                                withContext(Dispatchers.IO, DownloadIoTask(manager, null))
                            } === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    2 -> result.getOrThrow()
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached from labels 0, 1 and 2 once the I/O step is done. Label 3 means
                // processPending has already finished.
                resumeState = 3
                if (DownloadManager.processPending(manager, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            17 -> {
                result.getOrThrow()
                val viewModel = target as ContentViewModel
                // resumeState is the index handed to ContentLoadTask. launch returns at once, so
                // this body completes without waiting for the load. The load belongs to
                // viewModelScope, so cancelling this coroutine does not cancel it.
                val index = resumeState
                viewModel.viewModelScope.launch(
                    block = ContentLoadTask(viewModel, index, null, 1)
                )
                return Unit
            }
            18 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val dataStore = DataStoreProvider.getDataStore(target as Context)
                        val transform = androidx.compose.runtime.v1(2, 3, null)
                        resumeState = 1
                        // The store, the transform and this continuation go to o. Only completion
                        // is awaited, and its return value is discarded.
                        if (com.google.android.gms.common.wrappers.a.o(dataStore, transform, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                // Reset sequence in fixed order: clear useCase, setIndex(0), a store update with
                // c2(0L, null, 1), setEnabled(false), then clear text and selection. Labels 1 to 3
                // mark the step that just finished.
                val vm = target as SettingsViewModel
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // Runs only on a fresh start, before the first suspension, so a resume
                        // never clears useCase a second time.
                        vm.useCase.clear()
                        resumeState = 1
                        if (vm.preferences.setIndex(0, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        resumeState = 2
                        if (com.google.android.gms.common.wrappers.a.o(
                                DataStoreProvider.getDataStore(vm.preferences.context),
                                androidx.compose.foundation.gestures.c2(0L, null, 1),
                                this
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        resumeState = 2
                        if (com.google.android.gms.common.wrappers.a.o(
                                DataStoreProvider.getDataStore(vm.preferences.context),
                                androidx.compose.foundation.gestures.c2(0L, null, 1),
                                this
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }
                    2 -> result.getOrThrow()
                    3 -> {
                        result.getOrThrow()
                        // Same final step as the fall-through path below. text becomes the empty
                        // string and selection becomes null only after setEnabled(false) has
                        // completed.
                        vm.text.value = ""
                        vm.selection.value = null
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                resumeState = 3
                if (vm.preferences.setEnabled(false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                vm.text.value = ""
                vm.selection.value = null
                return Unit
            }
            20 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val repository = (target as RepositoryViewModel).repository
                        resumeState = 1
                        // Gets the database from repository.dao.db, this continuation, a callback
                        // built by e(16) and the flags false and true. Only completion is awaited.
                        val outcome = coil3.network.g.B(
                            repository.dao.db,
                            this,
                            androidx.navigation.internal.e(16),
                            false,
                            true
                        )
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                // Loads stream sources for contentId according to contentType and publishes
                // progress through isLoading, streams and providerStatuses. Labels 1 and 3 resume
                // after loadProviders for movie and tv, and 2 and 4 after collectStreams. Label 5
                // resumes after loadAnimeSources, and 6 after the resolve on Dispatchers.IO. Any
                // other contentType leaves streams empty and only clears isLoading.
                val vm = target as SourcesViewModel
                val contentType = vm.contentType
                val repository = vm.repository
                val providerStatuses = vm.providerStatuses
                val streams = vm.streams
                val contentId = vm.contentId
                val isLoading = vm.isLoading

                // Shared by label 0 and label 1, so the same step runs whether loadProviders
                // returned directly or resumed later. It records the provider set on vm, builds a
                // channel flow from MovieStreamsTask and sets label 2 before collecting.
                fun collectMovieStreams(providers: Any?): Any? {
                    val set = providers as Set<*>
                    SourcesViewModel.setProviders(vm, kotlin.collections.o.H0(set))
                    val flow = channelFlow(
                        MovieStreamsTask(repository, set, contentId, null)
                    )
                    resumeState = 2
                    return SourcesViewModel.collectStreams(vm, flow, this)
                }

                // Same steps as collectMovieStreams, but it also passes vm.season and vm.episode,
                // read at this moment, to TvStreamsTask and records label 4.
                fun collectTvStreams(providers: Any?): Any? {
                    val set = providers as Set<*>
                    SourcesViewModel.setProviders(vm, kotlin.collections.o.H0(set))
                    val flow = channelFlow(
                        TvStreamsTask(repository, set, contentId, vm.season, vm.episode, null)
                    )
                    resumeState = 4
                    return SourcesViewModel.collectStreams(vm, flow, this)
                }

                // Turns every entry of the merged source groups into one ChqStream with type mp4.
                // A null response or null sources gives an empty list and a DONE status with count
                // 0.
                fun publishAdultStreams(resolved: Any?) {
                    var sources: Map<*, *> = emptyMap<Any?, Any?>()
                    val response = resolved as EpornerResolveResponse?
                    if (response != null) {
                        val groups = response.sources
                        if (groups != null) {
                            for (group in groups.values) {
                                sources = kotlin.collections.a0.N(sources, group)
                            }
                        }
                    }
                    val list = ArrayList<ChqStream>(sources.size)
                    for (entry in sources.entries) {
                        val key = entry.key as String
                        val detail = entry.value as EpornerSourceDetail
                        // A null label falls back to the map key for both title fields, and a null
                        // url becomes the empty string. For example, key hd with label null and
                        // url null gives a stream titled hd with an empty url.
                        list.add(
                            ChqStream(
                                detail.label ?: key,
                                detail.url ?: "",
                                detail.label ?: key,
                                "mp4",
                                "mp4",
                                null
                            )
                        )
                    }
                    // The status count is read back from streams.value after this write, so it
                    // equals list.size.
                    streams.value = list
                    providerStatuses.value = androidx.room.s.x(
                        ProviderStatus("Eporner", ProviderState.DONE, streams.value.size)
                    )
                }

                // Setup happens on a fresh start only: the loading flag is turned on, earlier
                // results are cleared and crash keys are set, so a resume never wipes partial
                // results. Labels outside 0 to 6 are rejected before the try blocks.
                if (resumeState == 0) {
                    result.getOrThrow()
                    isLoading.value = true
                    streams.value = emptyList<Any?>()
                    providerStatuses.value = emptyList<Any?>()

                    CrashReporter.setKey("screen", "Sources")
                    CrashReporter.setKey("contentType", contentType)
                    CrashReporter.setKey("contentId", contentId)
                } else if (resumeState !in 1..6) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }

                // The inner catch logs any ordinary exception and lets the body finish normally.
                // CancellationException is rethrown to the outer catch, which clears isLoading
                // before propagating it. So every completed or failed run ends with isLoading
                // false, while a suspended run leaves it true.
                try {
                    try {
                        when (resumeState) {
                            0 -> when (contentType) {
                                "movie" -> {
                                    resumeState = 1
                                    val providers = SourcesViewModel.loadProviders(vm, this)
                                    // loadProviders either returns the provider set directly,
                                    // which is used at once, or suspends, in which case the set
                                    // arrives later at label 1.
                                    if (providers === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                    if (collectMovieStreams(providers) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                }

                                "tv" -> {
                                    resumeState = 3
                                    val providers = SourcesViewModel.loadProviders(vm, this)
                                    if (providers === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                    if (collectTvStreams(providers) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                }

                                "anime" -> {
                                    resumeState = 5
                                    if (SourcesViewModel.loadAnimeSources(vm, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                }

                                "adult" -> {
                                    // A single SEARCHING status is published before the resolve
                                    // starts, so observers see one provider in progress while the
                                    // request runs.
                                    providerStatuses.value = androidx.room.s.x(
                                        ProviderStatus("Eporner", ProviderState.SEARCHING, 0)
                                    )
                                    resumeState = 6
                                    val resolved = suspendCall {
                                        withContext(
                                            Dispatchers.IO,
                                            ResolveTask(repository, contentId, null, 4)
                                        )
                                    }
                                    if (resolved === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                    publishAdultStreams(resolved)
                                }
                            }
                            // Labels 1, 3 and 6 pass the finished call's result on to the next
                            // step. Labels 2, 4 and 5 mean the final call has finished, so
                            // getOrThrow only surfaces a failure.
                            1 -> if (collectMovieStreams(result.getOrThrow()) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            3 -> if (collectTvStreams(result.getOrThrow()) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            6 -> publishAdultStreams(result.getOrThrow())
                            else -> result.getOrThrow()
                        }
                    } catch (exception: Exception) {
                        if (exception is CancellationException) throw exception
                        CrashReporter.log("SourcesVM", "Source loading failed :$exception")
                    }
                } catch (throwable: Throwable) {
                    isLoading.value = false
                    throw throwable
                }
                isLoading.value = false
                return Unit
            }
            22 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // Cancels the holder scope's job and waits for it, so the body returns
                        // only after that job and its children have completed.
                        val job = (target as ScopeHolder).scope.coroutineContext.job
                        resumeState = 1
                        if (suspendCall { job.cancelAndJoin() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            23 -> {
                val value: Any?
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val messaging = target as com.google.firebase.messaging.o
                        resumeState = 1
                        // If e returns without suspending, its value is wrapped directly. On
                        // resume, label 1 treats the delivered object as a Result and takes its
                        // inner value. Both paths end by wrapping the value in a new Result.
                        value = messaging.e(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> value = (result.getOrThrow() as Result<Any?>).value
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Result<Any?>(value)
            }
            // Same structure as body 23, but it calls f instead of e.
            24 -> {
                val value: Any?
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val messaging = target as com.google.firebase.messaging.o
                        resumeState = 1
                        value = messaging.f(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> value = (result.getOrThrow() as Result<Any?>).value
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Result<Any?>(value)
            }
            25 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // block is cast to SuspendBlock and called with this as continuation. Its
                        // value is discarded, and the body yields Unit once it finishes.
                        val block = (target as DeferredTask).block as SuspendBlock
                        resumeState = 1
                        if (block.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            26 -> {
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        val observer = target as StateObserver
                        // Collects updates for as long as that flow stays active, passing each
                        // emission to a collector built with the observer.
                        val updates = observer.source.updates
                        val collector = androidx.compose.foundation.text.input.internal.a(9, observer)
                        resumeState = 1
                        if (suspendCall { updates.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val value: Any?
                when (resumeState) {
                    0 -> {
                        result.getOrThrow()
                        // Reads only the first emission, or null if the flow completes without
                        // emitting, and then stops collecting.
                        val flow = (target as com.google.firebase.datastorage.b).c_2.b()
                        resumeState = 1
                        value = suspendCall { flow.firstOrNull() }
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> value = result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // A null first value gives an empty map. Otherwise the body returns the map that
                // a() produces from the preferences.
                val prefs = value as androidx.datastore.preferences.core.a?
                return if (prefs != null) prefs.a() else emptyMap<Any?, Any?>()
            }
        }
    }
}
