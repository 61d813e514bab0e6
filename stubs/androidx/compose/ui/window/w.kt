// Stands in for androidx.compose.ui.window.DialogProperties (R8 `w`), built through its `$default` constructor.
package androidx.compose.ui.window

/** Mask bit 1 means dismissOnBackPress was defaulted (true). */
class w(mask: Int, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean) {
    val dismissOnBackPress = dismissOnBackPress || (mask and 1) != 0
}
