package com.app.mlounge.ui.theme

/** Packed Compose colours: the ARGB value in the high 32 bits. */
object ThemeColors {
    /** Selected items, checks and active icons: amber. */
    @JvmField
    val accent: Long = 0xFFFFB300L shl 32

    /** Border of the focused control: white. */
    @JvmField
    val focusBorder: Long = 0xFFFFFFFFL shl 32
}
