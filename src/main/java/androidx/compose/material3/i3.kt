/*
 * Recomposition entry for SettingsItem that replays the call with its stored arguments.
 */
package androidx.compose.material3

import androidx.compose.runtime.s
import com.app.mlounge.ui.screens.player.SettingsItem

/** SettingsItem's restart, with the already-defaulted secondary text and external flag. */
class i3(
    private val title: String, private val secondaryText: String?, private val external: Boolean,
    private val selected: Boolean, private val onClick: () -> Unit, private val changed: Int, private val defaults: Int
) : (s, Int) -> Unit {
    /**
     * Ignores the incoming int and passes the stored changed with bit 0 set, with the defaults
     * mask unchanged.
     */
    override fun invoke(composer: s, unused: Int) =
        SettingsItem(title, secondaryText, external, selected, onClick, composer, changed or 1, defaults)
}
