// Stands in for Compose foundation's FocusableNode (R8 name v0), which c1 body 3 scrolls into view.
package androidx.compose.foundation

/** A focusable node; nothing of it is read. */
class v0
