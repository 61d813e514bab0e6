/*
 * Draws the subtitle style menu and its restart wrappers. SubtitleStyleDialogContent fills one
 * column with two stepper rows, two swatch rows and a close button; stepRow and swatchRow each
 * open a row with openLayout, add their children and close it with composer.p(true). A stepper
 * hands -1 or +1 to its lambda, which turns it into the new size or offset for the callback. The
 * two Recompose classes keep a changed value and call SettingsMenu or ControlButton again with it,
 * its lowest bit set.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.s
import java.util.Locale

/**
 * SettingsMenu's content: the size with "-" and "+" (2 sp steps, 10 to 40), the text-colour and background
 * swatches, the offset with "-0.5s" and "+0.5s", and the close button.
 */
class SubtitleStyleDialogContent(
    private val onDismiss: () -> Unit, private val onSizeChange: (Float) -> Unit, private val subtitleSize: Float,
    private val textColors: List<*>, private val textColor: Int, private val onTextColorChange: (Int) -> Unit,
    private val backgroundColors: List<*>, private val backgroundColor: Int, private val onBackgroundChange: (Int) -> Unit,
    private val onOffsetChange: (Long) -> Unit, private val subtitleOffset: Long
) : (s, Int) -> Unit {
    override fun invoke(composer: s, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            openLayout(composer, false)
            // Size 20 with + gives 22; 39 with + gives 41, clamped to 40; 10 with - stays 10. The
            // empty step makes the buttons read just - and +.
            stepRow(composer, "Size ${subtitleSize.toInt()}", "") { onSizeChange((subtitleSize + 2f * it).coerceIn(10f, 40f)) }
            swatchRow(textColors, textColor, onTextColorChange, composer)
            swatchRow(backgroundColors, backgroundColor, onBackgroundChange, composer)
            // An offset of 1500 ms shows as Offset +1.5s and -500 as Offset -0.5s; Locale.US keeps
            // the decimal point a dot. Unlike the size, the offset is not clamped.
            stepRow(composer, "Offset %+.1fs".format(Locale.US, subtitleOffset / 1000.0), "0.5s") {
                onOffsetChange(subtitleOffset + 500L * it)
            }
            PlayerIconButton(onDismiss, composer, 0)
            composer.p(true)
        } else {
            composer.W()
        }
    }
}

/** A Row: the PlayerTextButton "-[step]" (onStep(-1)), the [label], the PlayerTextButton "+[step]" (onStep(1)). */
private fun stepRow(composer: s, label: String, step: String, onStep: (Int) -> Unit) {
    openLayout(composer, true)
    PlayerTextButton({ onStep(-1) }, androidx.compose.ui.o.b, { c: s, _: Int -> plainText("-$step", c) }, composer, 48)
    plainText(label, composer)
    PlayerTextButton({ onStep(1) }, androidx.compose.ui.o.b, { c: s, _: Int -> plainText("+$step", c) }, composer, 48)
    composer.p(true)
}

/** A Row of ControlButton swatches (packed colours): [selected] marked, "None" (0) outlined. */
private fun swatchRow(colors: List<*>, selected: Int, onChange: (Int) -> Unit, composer: s) {
    openLayout(composer, true)
    for (item in colors) {
        // Each colour entry must be a Pair of an Int and a String; any other shape throws here.
        val (argb, name) = item as Pair<*, *>
        // The ARGB moves into the high 32 bits, the packed form ThemeColors uses; the entry with
        // value 0 gets the outline.
        ControlButton((argb as Int).toLong() shl 32, argb == selected, name as String, argb == 0, { onChange(argb) }, composer, 0, 0)
    }
    composer.p(true)
}

class SubtitleStyleDialogRecompose(
    private val subtitleSize: Float, private val textColor: Int, private val backgroundColor: Int,
    private val subtitleOffset: Long, private val onSizeChange: (Float) -> Unit, private val onTextColorChange: (Int) -> Unit,
    private val onBackgroundChange: (Int) -> Unit, private val onOffsetChange: (Long) -> Unit,
    private val onDismiss: () -> Unit, private val changed: Int
) : (s, Int) -> Unit {
    override fun invoke(composer: s, unused: Int) = SettingsMenu(
        subtitleSize, textColor, backgroundColor, subtitleOffset, onSizeChange, onTextColorChange, onBackgroundChange,
        onOffsetChange, onDismiss, composer, changed or 1
    )
}

class ColorSwatchRecompose(
    private val color: Long, private val isSelected: Boolean, private val label: String, private val outlined: Boolean,
    private val onClick: () -> Unit, private val changed: Int, private val defaults: Int
) : (s, Int) -> Unit {
    override fun invoke(composer: s, unused: Int) =
        ControlButton(color, isSelected, label, outlined, onClick, composer, changed or 1, defaults)
}
