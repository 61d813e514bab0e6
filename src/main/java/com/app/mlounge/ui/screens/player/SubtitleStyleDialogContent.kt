package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.s

/** SKELETON */
class SubtitleStyleDialogContent(
    private val onDismiss: () -> Unit,
    private val onSizeChange: (Float) -> Unit,
    private val subtitleSize: Float,
    private val textColors: List<*>,
    private val textColor: Int,
    private val onTextColorChange: (Int) -> Unit,
    private val backgroundColors: List<*>,
    private val backgroundColor: Int,
    private val onBackgroundChange: (Int) -> Unit,
    private val onOffsetChange: (Long) -> Unit,
    private val subtitleOffset: Long
) : (s, Int) -> Unit {
    override fun invoke(composer: s, changed: Int) {}
}

class SubtitleStyleDialogRecompose(
    private val subtitleSize: Float,
    private val textColor: Int,
    private val backgroundColor: Int,
    private val subtitleOffset: Long,
    private val onSizeChange: (Float) -> Unit,
    private val onTextColorChange: (Int) -> Unit,
    private val onBackgroundChange: (Int) -> Unit,
    private val onOffsetChange: (Long) -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : (s, Int) -> Unit {
    override fun invoke(composer: s, unused: Int) = SettingsMenu(
        subtitleSize, textColor, backgroundColor, subtitleOffset, onSizeChange, onTextColorChange, onBackgroundChange,
        onOffsetChange, onDismiss, composer, changed or 1
    )
}

class ColorSwatchRecompose(
    private val color: Long,
    private val isSelected: Boolean,
    private val label: String,
    private val outlined: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (s, Int) -> Unit {
    override fun invoke(composer: s, unused: Int) =
        ControlButton(color, isSelected, label, outlined, onClick, composer, changed or 1, defaults)
}
