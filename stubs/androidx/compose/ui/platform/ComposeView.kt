// Stands in for androidx.compose.ui.platform.ComposeView: the host view that holds a composition, draws nothing,
// and offers what a person does with the screen (read it, click, keys, taps) plus activity results.
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.TapScope
import androidx.compose.foundation.interaction.k
import androidx.compose.runtime.s
import androidx.compose.ui.focus.y
import androidx.compose.ui.node.LayoutNode
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ComposeView(context: Context) : FrameLayout(context) {
    private var content: ((s, Int) -> Unit)? = null
    private var composer: s? = null
    private var root = LayoutNode("Root")
    private var focusKey: Any? = null
    private var focusSource: k? = null
    private val pending = AtomicBoolean()
    private val launchers = HashMap<Int, ManagedActivityResultLauncher>()
    private var nextCode = 1

    /** Composes [content] at once, and again after each state change. */
    fun setContent(content: (s, Int) -> Unit) {
        this.content = content
        if (composer == null) {
            composer = s(this)
            synchronized(live) { live.add(this) }
        }
        recompose()
    }

    /** Schedules one recomposition on the main Looper (coalesced). */
    internal fun scheduleRecompose() {
        if (pending.compareAndSet(false, true)) Handler(Looper.getMainLooper()).post {
            pending.set(false)
            recompose()
        }
    }

    private fun recompose() {
        val c = composer ?: return
        root = c.compose(content!!)
        setFocus(find(focusKey))
    }

    /** Forgets everything: effects cancelled, DisposableEffects disposed, views removed. */
    fun disposeComposition() {
        val c = composer ?: return
        composer = null
        synchronized(live) { live.remove(this) }
        c.dispose()
        root = LayoutNode("Root")
        focusKey = null
        focusSource = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }

    private fun dialogs(): List<LayoutNode> = composer?.dialogs ?: emptyList()

    private fun find(id: Any?): LayoutNode? = if (id == null) null else root.all(false).firstOrNull { it.focusTarget && it.focusId === id }

    /** Moves focus, telling the interaction sources (FocusInteraction and collectIsFocusedAsState). */
    private fun setFocus(node: LayoutNode?) {
        focusKey = node?.focusId
        val source = node?.source
        if (source !== focusSource) {
            focusSource?.focus(false)
            source?.focus(true)
            focusSource = source
        }
    }

    internal fun requestFocusFor(requester: y) {
        root.all(false).firstOrNull { it.requester === requester }?.let(::setFocus)
    }

    /** Indented node tree: kind, text, extra info and the marks [focused], [click], [tap#n]. */
    fun dump(): String = buildString {
        val focused = find(focusKey)
        var taps = 0
        fun line(n: LayoutNode, depth: Int) {
            append("  ".repeat(depth)).append(n.kind)
            n.text?.let { append(" \"").append(it).append('"') }
            n.info?.let { append(' ').append(it) }
            if (n === focused) append(" [focused]")
            if (n.click != null) append(" [click]")
            if (n.pointer != null) append(" [tap#").append(taps++).append(']')
            append('\n')
            n.children.forEach { line(it, depth + 1) }
        }
        root.children.forEach { line(it, 0) }
    }

    /** Clicks the nearest clickable node holding (or beside) a Text or Icon [label] (the open dialogs first, topmost first). */
    fun click(label: String): Boolean {
        for (window in dialogs().reversed() + root) for (n in window.all(true)) {
            if (n.text != label) continue
            // A label under its control, as a swatch's, clicks the control beside it.
            val target = generateSequence(n) { p -> p.parent.takeIf { p !== window } }.firstOrNull { it.click != null }
                ?: n.parent?.children?.firstOrNull { it.click != null } ?: continue
            target.click!!()
            return true
        }
        return false
    }

    /**
     * BACK: dismisses the topmost dialog, else calls the BackHandler. Other keys: ACTION_DOWN then ACTION_UP to
     * the key handlers from the focused node up to its window (no focus: the window's top nodes); an unused
     * DOWN of DPAD_CENTER/ENTER clicks the focused node, of a D-pad direction moves focus in tree order.
     */
    fun sendKey(keyCode: Int): Boolean {
        val dialog = dialogs().lastOrNull()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null) {
                if (dialog.backDismiss) dialog.dismiss?.invoke()
                return true
            }
            val back = composer?.back ?: return false
            back()
            return true
        }
        val window = dialog ?: root
        val focused = find(focusKey)?.takeIf { n -> generateSequence(n) { it.parent }.any { it === window } }
        val chain = if (focused != null) generateSequence(focused) { n -> n.parent.takeIf { n !== window } }.toList()
        else window.children.filter { it.kind != "Dialog" } + window
        val time = SystemClock.uptimeMillis()
        val used = chain.any { n -> n.keys.any { it(KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0)) } }
        val up = KeyEvent(time, time, KeyEvent.ACTION_UP, keyCode, 0)
        chain.any { n -> n.keys.any { it(up) } }
        if (used) return true
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> focused?.click?.invoke() != null
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT -> move(window, focused, -1)
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT -> move(window, focused, 1)
            else -> false
        }
    }

    private fun move(window: LayoutNode, focused: LayoutNode?, step: Int): Boolean {
        val targets = window.all(true).filter { it.focusTarget }
        val i = targets.indexOf(focused)
        val next = if (i < 0) (if (step > 0) targets.firstOrNull() else targets.lastOrNull()) else targets.getOrNull(i + step)
        next ?: return false
        setFocus(next)
        return true
    }

    /** Runs the pointerInput handler of the [index]-th such node (tree order) with one tap at [fraction] of its width. */
    fun tap(index: Int, fraction: Float): Boolean {
        val handler = root.all(false).mapNotNull { it.pointer }.getOrNull(index) ?: return false
        val c = composer ?: return false
        c.effects.launch(start = CoroutineStart.UNDISPATCHED) { with(handler) { TapScope(fraction).invoke() } }
        return true
    }

    internal fun register(launcher: ManagedActivityResultLauncher): Int = nextCode++.also { launchers[it] = launcher }

    internal fun unregister(code: Int) {
        launchers.remove(code)
    }

    /** Hands an Activity result to the launcher that asked for it (View's own hidden method, so no result). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        launchers[requestCode]?.deliver(resultCode, data)
    }

    internal companion object {
        private val live: MutableSet<ComposeView> = Collections.newSetFromMap(WeakHashMap())

        fun each(action: (ComposeView) -> Unit) = synchronized(live) { live.toList() }.forEach(action)

        /** A state changed: recompose every live composition once. */
        fun invalidateAll() = each { it.scheduleRecompose() }
    }
}
