// Stands in for Compose foundation's CombinedClickableNode (R8 name k0), whose key long-press
// c1 body 1 times.
package androidx.compose.foundation

/** A clickable node; [j0] is its onLongClick. */
class k0(@JvmField var j0: (() -> Unit)?)
