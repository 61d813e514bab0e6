// Stands in for Compose's ComposerImpl (R8 name `s`), its RecomposeScopeImpl, `Composer.Empty` (holder `n`)
// and RememberObserver. Keyed groups keep remembered slots between passes; each pass builds a fresh node tree.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.m0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A remembered value told when its group leaves the composition (or its slot is overwritten). */
interface RememberObserver {
    fun onForgotten()
}

/** Holder of `Composer.Empty`, the marker `Q()` returns for a slot not written yet. */
object n {
    @JvmField
    val a: Any = Any()
}

/** What `t()` returns. The whole screen is recomposed from its root, so the restart block is only kept. */
class RecomposeScopeImpl {
    @JvmField
    var d: ((s, Int) -> Unit)? = null

    fun e(block: (s, Int) -> Unit) {
        d = block
    }
}

class s internal constructor(internal val host: ComposeView) {
    /** One keyed group: remembered slots, the values its "changed" checks saw, and its child groups. */
    private class Group {
        val slots = ArrayList<Any?>()
        val checks = ArrayList<Any?>()
        var slot = 0
        var check = 0
        var pass = 0

        /** Children by (key shl 32 | occurrence of that key in the pass). */
        val kids = HashMap<Long, Group>()
        val seen = HashMap<Int, Int>()
    }

    /** inserting: the group just opened was created in this pass. */
    @JvmField
    var S = false

    /** compositeKeyHashCode; here the key of the innermost group. */
    @JvmField
    var T = 0L

    private val base = Group()
    private var group = base
    private val stack = ArrayList<Group>()
    private var pass = 0
    private val restart = RecomposeScopeImpl()

    /** The node children are added to. */
    internal var node = LayoutNode("Root")
    internal val dialogs = ArrayList<LayoutNode>()
    internal var back: (() -> Unit)? = null

    /** Work run once the pass is over (DisposableEffect bodies). */
    internal val after = ArrayList<() -> Unit>()

    /** Scope of LaunchedEffects and collectAsState. */
    internal val effects = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Runs one pass of [content] and returns the root of the tree it built. */
    internal fun compose(content: (s, Int) -> Unit): LayoutNode {
        pass++
        stack.clear()
        group = base
        base.seen.clear()
        val root = LayoutNode("Root")
        node = root
        dialogs.clear()
        back = null
        c0(0)
        content(this, 0)
        t()
        val work = after.toList()
        after.clear()
        work.forEach { it() }
        return root
    }

    /** Forgets every group: effects cancelled, DisposableEffects disposed, views removed. */
    internal fun dispose() {
        base.kids.values.forEach(::forget)
        base.kids.clear()
        effects.cancel()
    }

    private fun open(key: Int) {
        val occurrence = group.seen[key] ?: 0
        group.seen[key] = occurrence + 1
        val id = (key.toLong() shl 32) or occurrence.toLong()
        val old = group.kids[id]
        S = old == null
        val g = old ?: Group().also { group.kids[id] = it }
        g.slot = 0
        g.check = 0
        g.pass = pass
        g.seen.clear()
        stack.add(group)
        group = g
        T = key.toLong()
    }

    /** Closes the current group, forgetting the children this pass did not visit. */
    private fun close() {
        group.kids.values.removeAll { (it.pass != pass).also { gone -> if (gone) forget(it) } }
        group = stack.removeAt(stack.size - 1)
    }

    private fun forget(g: Group) {
        g.kids.values.forEach(::forget)
        g.slots.forEach { (it as? RememberObserver)?.onForgotten() }
    }

    fun c0(key: Int) = open(key)

    fun b0(key: Int) = open(key)

    fun t(): RecomposeScopeImpl? {
        close()
        return restart
    }

    fun s() = close()

    /** Opens a group and a layout node (a Box until its measure policy says otherwise). */
    fun e0() {
        open(125)
        val child = LayoutNode("Box")
        child.parent = node
        node.children.add(child)
        node = child
    }

    fun r() {
        node = node.parent!!
        close()
    }

    fun p(isNode: Boolean) = if (isNode) r() else close()

    /** shouldExecute: always true, the screen is recomposed as a whole. */
    fun T(flags: Int, changed: Boolean): Boolean = true

    fun W() {}

    fun E(): Boolean = S

    fun k(factory: () -> Any?) {}

    fun o0() {}

    fun l(): Any = Unit

    fun A(): Any = Unit

    /** CompositionLocal.current: LocalContext is the host's context, other locals their default. */
    fun j(local: CompositionLocal<*>): Any? = if (local === m0.c()) host.context else local.defaultValue

    fun Q(): Any? {
        val g = group
        return if (g.slot < g.slots.size) g.slots[g.slot++] else n.a.also { g.slot++ }
    }

    fun l0(value: Any?) {
        val g = group
        while (g.slots.size < g.slot) g.slots.add(n.a)
        val old = g.slots[g.slot - 1]
        g.slots[g.slot - 1] = value
        if (old !== value) (old as? RememberObserver)?.onForgotten()
    }

    private inline fun changed(value: Any?, same: (Any?) -> Boolean): Boolean {
        val g = group
        val i = g.check++
        if (i >= g.checks.size) {
            g.checks.add(value)
            return true
        }
        val old = g.checks[i]
        g.checks[i] = value
        return !same(old)
    }

    fun c(value: Float) = changed(value) { it == value }

    fun d(value: Int) = changed(value) { it == value }

    fun e(value: Long) = changed(value) { it == value }

    fun g(value: Boolean) = changed(value) { it == value }

    fun f(value: Any?) = changed(value) { it == value }

    fun h(value: Any?) = changed(value) { it === value }

    /** Emits a leaf node under the current node. */
    internal fun leaf(kind: String, modifier: androidx.compose.ui.r?, text: String? = null): LayoutNode {
        val child = LayoutNode(kind, text)
        child.set(modifier)
        child.parent = node
        node.children.add(child)
        return child
    }

    /** Emits a node whose children [content] composes. */
    internal inline fun node(kind: String, modifier: androidx.compose.ui.r?, content: (LayoutNode) -> Unit) {
        e0()
        node.kind = kind
        node.set(modifier)
        content(node)
        r()
    }
}
