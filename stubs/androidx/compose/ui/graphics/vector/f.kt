// Stands in for androidx.compose.ui.graphics.vector.ImageVector (R8 `f`): missing art is one named solid shape.
package androidx.compose.ui.graphics.vector

class f(val name: String)
