/*
 * Each test builds a target, gets a body from c1 by target and numeric id, runs or launches it,
 * and checks the target's fields or the value returned. All of it runs inside runTest, so delays
 * and advanceTimeBy use the virtual clock instead of real time. Bodies that loop or collect are
 * launched as jobs and cancelled at the end, because runTest waits for its children. runCurrent is
 * called before sending values, so those jobs are already running.
 */
package com.app.mlounge

import android.os.Looper
import androidx.compose.animation.core.c1
import androidx.compose.animation.core.h1
import androidx.compose.foundation.i1
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.k
import androidx.compose.foundation.k0
import androidx.compose.foundation.lazy.Remeasurement
import androidx.compose.foundation.lazy.layout.o0
import androidx.compose.foundation.m0
import androidx.compose.foundation.text.input.internal.j
import androidx.compose.foundation.v1
import androidx.compose.material3.s3
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.j0
import androidx.compose.ui.unit.IntSize
import androidx.datastore.core.DataReader
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManager
import androidx.room.i0
import com.appsalt.internal.DeferredTask
import com.appsalt.internal.ScopeHolder
import com.appsalt.internal.StateObserver
import com.appsalt.internal.UpdateSource
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** c1's library bodies 0-14 and 22-27, each run through c1's create or invoke on its stand-in. */
@RunWith(RobolectricTestRunner::class)
class LibraryBodiesTest {
    /**
     * Casts what c1 returns to a suspend block. Calling it with the test's own scope runs it
     * inside runTest, so any delay in it uses the virtual clock.
     */
    private fun body(target: Any?, id: Int) = c1(target, null, id) as suspend CoroutineScope.() -> Any?

    @Test
    fun oneShotBodiesMakeTheirCall() = runTest {
        val transition = h1("closed", "open")
        // Body 0 must leave the transition in its second state, "open".
        body(transition, 0)(this)
        assertEquals("open", transition.currentState)

        var longClicks = 0
        launch(block = body(k0 { longClicks++ }, 1) as suspend CoroutineScope.() -> Unit)
        // The +1 moves virtual time just past the value read from the default, and the callback
        // must have run exactly once by then.
        advanceTimeBy(androidx.compose.ui.platform.j1.s.defaultValue.b() + 1)
        assertEquals(1, longClicks)

        // The two-argument c1 call wraps a plain suspend lambda. Its delay(10) costs no real time,
        // and ran is checked together with the pointer size below.
        var ran = false
        (c1(suspend { delay(10); ran = true } as Function1<*, *>, null) as suspend CoroutineScope.() -> Any?)(this)
        var seen: IntSize? = null
        // The handler records the size it sees, which must be the IntSize the target was built
        // with.
        body(j0(PointerInputEventHandler { seen = size }, IntSize(30, 40)), 12)(this)
        assertEquals(true to IntSize(30, 40), ran to seen)

        assertEquals(1, body(androidx.privacysandbox.ads.adservices.java.measurement.a(MeasurementManager(1)), 13)(this))
        val reported = mutableListOf<Set<String>>()
        val tracker = i0 { reported += it }
        tracker.pending += "watch_history"
        // Body 14 runs twice with one pending name but must report that set only once, so the
        // second run adds no report.
        body(tracker, 14)(this)
        body(tracker, 14)(this)
        assertEquals(listOf(setOf("watch_history")), reported)
    }

    @Test
    fun interactionCollectorsCount() = runTest {
        val indication = m0(k())
        val thumb = s3(k())
        // Both bodies collect until cancelled, so they run as jobs. runCurrent starts them before
        // any interaction is emitted.
        val jobs = listOf(launch { body(indication, 2)(this) }, launch { body(thumb, 11)(this) })
        runCurrent()
        val press = PressInteraction.Press(Offset(0f, 0f))
        indication.L.a_2.emit(press)
        indication.L.a_2.emit(HoverInteraction.Enter())
        thumb.L.a_2.emit(press)
        runCurrent()
        assertEquals(listOf(true, true, true), listOf(indication.isPressed, indication.isHovered, thumb.isPressed))
        indication.L.a_2.emit(PressInteraction.Release(press))
        thumb.L.a_2.emit(PressInteraction.Cancel(press))
        runCurrent()
        assertEquals(listOf(false, false), listOf(indication.isPressed, thumb.isPressed))
        // runTest waits for its child coroutines, and these never end on their own.
        jobs.forEach { it.cancel() }
    }

    @Test
    fun scrollToItemResetsItemAnimationsOnlyWhenThePositionChanges() = runTest {
        val list = androidx.compose.foundation.lazy.x(3)
        val remeasurement = Remeasurement()
        list.k = remeasurement
        // The call with 3 must keep this map as it is, and the call with 5 must clear it.
        list.n_2.b = mapOf("key" to 3)
        (c1(list, 3, null, 6) as suspend CoroutineScope.() -> Any?)(this)
        assertEquals(mapOf("key" to 3), list.n_2.b)
        (c1(list, 5, null, 6) as suspend CoroutineScope.() -> Any?)(this)
        // After the call with 5, the two counters must read 5 and 0, and the remeasurement must
        // count 2.
        assertEquals(listOf(5, 0, 2), listOf(list.e_2.b_2.g(), list.e_2.c.g(), remeasurement.count))
        assertNull(list.n_2.b)
        val grid = androidx.compose.foundation.lazy.grid.x(3)
        (c1(grid, 4, null, 7) as suspend CoroutineScope.() -> Any?)(this)
        assertEquals(4, grid.d.b_2.g())

        val delta = o0(30f)
        body(delta, 8)(this)
        assertEquals(0f, delta.b.value)
    }

    @Test
    fun channelAndFrameBodiesReceive() = runTest {
        val wheel = androidx.compose.foundation.gestures.j1()
        // async plus runCurrent leaves body 5 waiting on the channel before the send. Its result
        // must be the value sent.
        val received = async { body(wheel, 5)(this) }
        runCurrent()
        wheel.f.send(12f)
        assertEquals(12f, received.await())

        val magnifier = i1().apply { Q = v1(); V = Channel(Channel.UNLIMITED) }
        val redraws = launch { body(magnifier, 4)(this) }
        repeat(2) { magnifier.V!!.send(Unit) }
        // Each round runs ready coroutines, then moves the main Looper on by 16 ms, so the two
        // kinds of work can alternate. Six rounds must give exactly two updates, one per Unit
        // sent.
        repeat(6) {
            runCurrent()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertEquals(2, (magnifier.Q as v1).updates)
        redraws.cancel()

        val cursor = j()
        val blink = launch { body(cursor, 9)(this) }
        // 501 ms of virtual time must take the alpha to 0, and 500 ms more must bring it back to
        // 1.
        advanceTimeBy(501)
        assertEquals(0f, cursor.cursorAlpha)
        advanceTimeBy(500)
        assertEquals(1f, cursor.cursorAlpha)
        blink.cancel()
    }

    @Test
    fun sdkAndFirebaseBodies() = runTest {
        // This scope has its own Job, so the held coroutine is not a child of the test. Body 22
        // must have cancelled it and let it complete by the check.
        val scope = CoroutineScope(Job())
        val held = scope.launch { delay(Long.MAX_VALUE) }
        body(ScopeHolder(scope), 22)(this)
        assertTrue(held.isCancelled && held.isCompleted)

        var ran = false
        body(DeferredTask { delay(10); ran = true }, 25)(this)
        val observer = StateObserver(UpdateSource(flowOf("a", "b")))
        body(observer, 26)(this)
        assertEquals(true to "b", ran to observer.latest)

        val messaging = com.google.firebase.messaging.o("token-1")
        assertEquals(Result.success("token-1"), body(messaging, 23)(this))
        assertEquals(Result.success(Unit), body(messaging, 24)(this))
        // Body 23 must give the token before body 24 runs, and a failure after it.
        assertTrue((body(messaging, 23)(this) as Result<*>).isFailure)

        val key = intPreferencesKey("count")
        val storage = com.google.firebase.datastorage.b(DataReader { flowOf(androidx.datastore.preferences.core.a(mutablePreferencesOf(key to 3))) })
        // Body 27 must read the stored preferences back as a map holding count = 3.
        assertEquals(mapOf(Pair(key, 3)), body(storage, 27)(this))
    }
}
