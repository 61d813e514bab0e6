/*
 * Recomposition entry that calls PlayerTextButton again with its saved arguments.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.s
import com.app.mlounge.ui.screens.player.PlayerTextButton

/** Merged restart lambdas; id 10 is PlayerTextButton's. */
class w1(
    private val onClick: () -> Unit, private val modifier: androidx.compose.ui.r, private val content: (s, Int) -> Unit,
    private val changed: Int, private val bodyId: Int
) : (s, Int) -> Unit {
    /**
     * The passed int is ignored; the saved changed flags go on with bit 0 set.
     */
    override fun invoke(composer: s, unused: Int) = PlayerTextButton(onClick, modifier, content, composer, changed or 1)
}
