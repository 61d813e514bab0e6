/*
 * Builds a full-screen video player in Compose around a Media3 ExoPlayer, with on-screen controls,
 * a seek bar and dialogs for resuming, audio tracks, subtitles and subtitle style. PlayerScreen
 * creates its state objects once and passes the same objects to its effect blocks, click handlers
 * and child composables, so the player, track lists, dialog flags and auto-hide job are shared by
 * reference among them. The smaller composables (buttons, menu rows, seek bar, menus) take plain
 * values and callbacks and hand user choices back through those callbacks. Subtitle changes flow
 * from prepareSubtitleFile, which writes a cache file and builds a subtitle configuration, into
 * createMediaSource, which wraps the stream url and that configuration into a source, and
 * applySubtitleToPlayer passes the result to the player. formatTime and getCharsetForLanguage are
 * standalone helpers.
 */
package com.app.mlounge.ui.screens.player

import android.content.Context
import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.gestures.w1
import androidx.compose.material3.i3
import androidx.compose.material3.o2
import androidx.compose.material3.p3
import androidx.compose.material3.t2
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import androidx.compose.runtime.e1
import androidx.compose.runtime.g1
import androidx.compose.runtime.z0
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.j1
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.app.mlounge.data.local.dao.PlayerIcons
import com.app.mlounge.data.local.dao.WatchHistoryDao
import com.app.mlounge.data.local.prefs.PreferenceFlow
import com.app.mlounge.data.local.prefs.SettingsDataStore
import com.app.mlounge.data.providers.IconSet
import com.app.mlounge.data.remote.ntv.ControlsKeyHandler
import com.app.mlounge.ui.DelayedFlagReset
import com.app.mlounge.ui.components.ClickableRecompose
import com.app.mlounge.ui.screens.anime.PlayPauseAction
import com.app.mlounge.ui.screens.history.SubtitleOffsetHandler
import com.app.mlounge.ui.theme.ThemeColors
import com.app.mlounge.util.Logger
import com.google.firebase.crashlytics.internal.model.t1
import java.io.File
import java.nio.charset.Charset
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the audio-track picker as a dialog. tracks, onSelect and onDismiss go unchanged into
 * AudioTrackDialogContent, which forms the dialog body, and onDismiss is also passed as the
 * dialog's own dismiss argument. PlayerScreen calls it with audioTracks.value, a select handler
 * that captures player, audioTracks and showAudioDialog, and a dismiss handler built from
 * showAudioDialog.
 */
fun AudioTrackDialog(
    tracks: List<*>,
    onSelect: (Any?) -> Unit,
    onDismiss: () -> Unit,
    composer: androidx.compose.runtime.s,
    changed: Int
) {
    composer.c0(102932368)
    // Each checked parameter owns a three-bit field in dirty: tracks sits in 0xe and gets 4 or 2,
    // onSelect sits in 0x70 and gets 32 or 16. onDismiss is never checked, so its field (0x380)
    // comes from changed alone; PlayerScreen passes 384 (0x180), which sets the 128 bit.
    val dirty = (if (composer.h(tracks)) 4 else 2) or changed or (if (composer.h(onSelect)) 32 else 16)
    // Mask 0x93 takes bit 0 and the low bit of each of the three fields; the idle value 146 is 2 +
    // 16 + 128. Example: with changed 384 and both checks on their else branch, dirty is 0x192,
    // dirty and 0x93 is 146 and the condition is false; if tracks took the 4 branch, the 2 bit is
    // missing, the masked value is 144 and the condition is true.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        coil3.network.g.a(
            onDismiss, androidx.compose.ui.window.w(3, false, false),
            androidx.compose.runtime.internal.v.c(-366070041, AudioTrackDialogContent(tracks, onSelect, onDismiss), composer),
            composer, 438, 0
        )
    } else {
        composer.W()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // The stored lambda receives the raw changed value, not dirty, together with the original
        // arguments, so the bit checks are done afresh when it is used.
        restartScope.d = AudioTrackDialogContent(tracks, onSelect, onDismiss, changed, 1)
    }
}

/**
 * One selectable row: a leading icon, the text, and a check icon labelled "Active" only when
 * isSelected. Focus and selection are independent: focus sets the border colour, while isSelected
 * sets the background, icon tint, text colour and font weight, so a focused selected row shows
 * both at once.
 */
fun PlayerMenuItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.s,
    changed: Int
) {
    composer.c0(325104980)
    // Fields: text in 0xe (4 or 2), isSelected in 0x70 (32 or 16), onClick in 0x380 (256 or 128).
    // With mask 0x93 the idle value 146 = 2 + 16 + 128 comes out when every check takes its else
    // branch and changed leaves bit 0 clear; any first-branch result removes one of those bits and
    // the body runs.
    val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.g(isSelected)) 32 else 16) or
        (if (composer.h(onClick)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val cachedSource = composer.Q()
        // The interaction source is created on the first pass, when the cached value is the empty
        // marker, and reused on later passes; isFocused and the modifier chain below both get this
        // one object, which is how focus on the row reaches the border colour.
        val interactionSource = (if (cachedSource == androidx.compose.runtime.n.a)
            androidx.privacysandbox.ads.adservices.java.internal.a.g(composer) else cachedSource) as androidx.compose.foundation.interaction.k
        val isFocused = _COROUTINE.a.j(interactionSource, composer, 6)
        val base = androidx.compose.ui.o.b
        val fillWidth = androidx.compose.foundation.layout.z0.e(base, 1.0f)
        val borderWidth = 2f
        // Focus changes only the colour of the border: the width stays 2 in both states, with r.f
        // as the colour while unfocused.
        val borderColor = if (isFocused.value) ThemeColors.focusBorder else androidx.compose.ui.graphics.r.f
        val corner = 8f
        // The chain is built inside out: the border on the full-width base, then s.j with
        // interactionSource and onClick, then s.o with the same source, and last the background,
        // which is derived from ThemeColors.accent with factor 0.2 when isSelected and r.f
        // otherwise. Border and background share the corner-8 rounded shape.
        val background = androidx.compose.foundation.s.f(
            androidx.compose.foundation.s.o(
                androidx.compose.foundation.s.j(
                    androidx.compose.foundation.s.h(fillWidth, borderWidth, borderColor, androidx.compose.foundation.shape.e.a(corner)),
                    interactionSource, null, false, null, onClick, 28
                ), interactionSource, 1
            ),
            if (isSelected) androidx.compose.ui.graphics.r.c(0.2f, ThemeColors.accent) else androidx.compose.ui.graphics.r.f,
            androidx.compose.foundation.shape.e.a(corner)
        )
        // spacing 12 is used twice: as the second padding value of the row and as the width of the
        // gap between the leading icon and the text.
        val spacing = 12f
        val padded = androidx.compose.foundation.layout.b.q(background, 16f, spacing)
        val verticalCenter = androidx.compose.ui.c.H
        // The node set-up that follows is the same sequence SeekBar spells out with names: the
        // f.d, f.f, f.c, f.a and f.e results are what SeekBar calls setMeasurePolicy, setLocals,
        // setKeyHash, applyKeyHash and setModifier, and the row's policy, locals, key hash and
        // padded modifier go through them in that order.
        val rowPolicy = androidx.compose.foundation.layout.u0.a(androidx.compose.foundation.layout.h.a, verticalCenter, composer, 48)
        val keyHash = composer.T.hashCode()
        val locals = composer.l()
        val rowModifier = androidx.compose.ui.a.c(composer, padded)
        val nodeFactory = androidx.compose.ui.node.f.b()
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.i.y(composer, rowPolicy, androidx.compose.ui.node.f.d())
        androidx.compose.runtime.i.y(composer, locals, androidx.compose.ui.node.f.f())
        androidx.compose.runtime.i.p(composer, keyHash, androidx.compose.ui.node.f.c())
        androidx.compose.runtime.i.u(composer, androidx.compose.ui.node.f.a())
        androidx.compose.runtime.i.y(composer, rowModifier, androidx.compose.ui.node.f.e())
        val icon = _COROUTINE.b.o()
        // The icon tint follows the same choice as the text colour below: the accent when
        // selected, otherwise r.c with factor 0.6, so selected and unselected rows differ in both
        // icon and text.
        val iconTint = if (isSelected) ThemeColors.accent
            else androidx.compose.ui.graphics.r.c(0.6f, androidx.compose.ui.graphics.r.c)
        val iconSize = 20f
        androidx.compose.material3.f1.b(icon, null, androidx.compose.foundation.layout.z0.m(base, iconSize), iconTint, composer, 432, 0)
        androidx.compose.foundation.layout.b.d(composer, androidx.compose.foundation.layout.z0.q(base, spacing))
        val textColor = if (isSelected) ThemeColors.accent else androidx.compose.ui.graphics.r.c
        val fontSize = _COROUTINE.b.y(14)
        val fontWeight = if (isSelected) androidx.compose.ui.text.font.k.C else androidx.compose.ui.text.font.k.z
        if (!(1.0f > 0.0)) {
            androidx.compose.foundation.layout.internal.a.a("invalid weight; must be greater than zero")
        }
        // The text gets the 1.0 weight modifier, the same h0(1.0f, true) form SettingsItem names
        // weight. (dirty and 0xe) forwards the text field unchanged as the first field of p3.b's
        // flags, because text is also p3.b's first argument; 0x6000 is ORed in on top.
        p3.b(
            text, androidx.compose.foundation.layout.h0(1.0f, true), textColor, fontSize, fontWeight, 0L, null, 0L, 2, false, 1, 0,
            null, composer, (dirty and 0xe) or 0x6000, 24960, 241576
        )
        if (isSelected) {
            composer.b0(81602508)
            val checkIcon = IconSet.check()
            // The check icon is the only element with a content description ("Active"); the
            // leading icon passes null.
            androidx.compose.material3.f1.b(
                checkIcon, "Active", androidx.compose.foundation.layout.z0.m(base, iconSize), ThemeColors.accent, composer, 3504, 0
            )
            composer.p(false)
        } else {
            composer.b0(81771954)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.W()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // MenuItemRecompose receives text, isSelected, onClick and the raw changed value, the same
        // inputs this function starts from.
        restartScope.d = MenuItemRecompose(text, isSelected, onClick, changed, 0)
    }
}

/**
 * Colour swatch with a caption: a 32-size circle filled with color and made clickable through the
 * shared interaction source, with label below it in size-9 text, all in a horizontally centred
 * column. Focus and isSelected decide the ring; outlined matters only when the swatch is neither
 * focused nor selected.
 */
fun ControlButton(
    color: Long,
    isSelected: Boolean,
    label: String,
    hasOutline: Boolean,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.s,
    changed: Int,
    defaults: Int
) {
    var outlined = hasOutline
    composer.c0(1767496243)
    // Fields: color in 0xe, isSelected in 0x70, label in 0x380, hasOutline in 0x1c00 and onClick
    // in 0xe000 (16384 or 8192).
    var dirty = (if (composer.e(color)) 4 else 2) or changed or (if (composer.g(isSelected)) 32 else 16) or
        (if (composer.f(label)) 256 else 128)
    // Bit 3 (8) of defaults means hasOutline was not given. Its field is then marked with 0xc00
    // instead of being compared, and the value becomes false below.
    val outlineDefault = defaults and 8
    if (outlineDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(outlined)) 2048 else 1024)
    }
    // onClick's field is always filled from its own check, while hasOutline's check is skipped
    // when changed already carries bits in 0xc00.
    dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
    // Mask 0x2493 and idle value 9362 = 2 + 16 + 128 + 1024 + 8192 cover bit 0 and the low bit of
    // all five fields. A defaulted hasOutline sets 0xc00, which includes the 1024 bit, so the
    // default by itself never forces the body to run.
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (outlineDefault != 0) {
            outlined = false
        }
        val cachedSource = composer.Q()
        val interactionSource = (if (cachedSource == androidx.compose.runtime.n.a)
            androidx.privacysandbox.ads.adservices.java.internal.a.g(composer) else cachedSource) as androidx.compose.foundation.interaction.k
        val isFocused = _COROUTINE.a.j(interactionSource, composer, 6)
        val horizontalCenter = androidx.compose.ui.c.K
        val columnPolicy = androidx.compose.foundation.layout.t.a(androidx.compose.foundation.layout.h.c, horizontalCenter, composer, 48)
        val keyHash = composer.T.hashCode()
        val locals = composer.l()
        val base = androidx.compose.ui.o.b
        val columnModifier = androidx.compose.ui.a.c(composer, base)
        val nodeFactory = androidx.compose.ui.node.f.b()
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.i.y(composer, columnPolicy, androidx.compose.ui.node.f.d())
        androidx.compose.runtime.i.y(composer, locals, androidx.compose.ui.node.f.f())
        androidx.compose.runtime.i.p(composer, keyHash, androidx.compose.ui.node.f.c())
        androidx.compose.runtime.i.u(composer, androidx.compose.ui.node.f.a())
        androidx.compose.runtime.i.y(composer, columnModifier, androidx.compose.ui.node.f.e())
        val swatchSize = androidx.compose.foundation.layout.z0.m(base, 32f)
        val circle = androidx.compose.foundation.shape.e.a
        val swatch = androidx.compose.foundation.s.f(swatchSize, color, circle)
        // Ring width: focus or selection gives 3, otherwise outlined gives 1 and a plain swatch
        // gets 0. Example: an outlined swatch that is neither focused nor selected has width 1 in
        // the neutral colour; once it gains focus the width becomes 3.
        val borderWidth = if (isFocused.value || isSelected) 3f else if (outlined) 1f else 0f
        val borderColor: Long
        // Colour priority matches the width rule: focus beats selection, which beats the neutral
        // r.c colour at factor 0.3, so a focused selected swatch shows ThemeColors.focusBorder,
        // not the accent.
        if (isFocused.value) {
            borderColor = ThemeColors.focusBorder
        } else if (isSelected) {
            borderColor = ThemeColors.accent
        } else {
            borderColor = androidx.compose.ui.graphics.r.c(0.3f, androidx.compose.ui.graphics.r.c)
        }
        // The swatch is an empty p.a node given only a modifier, which carries the fill, the ring,
        // the click layer with onClick and the s.o layer; it has no content of its own.
        androidx.compose.foundation.layout.p.a(
            androidx.compose.foundation.s.o(
                androidx.compose.foundation.s.j(
                    androidx.compose.foundation.s.h(swatch, borderWidth, borderColor, circle),
                    interactionSource, null, false, null, onClick, 28
                ), interactionSource, 1
            ), composer, 0
        )
        androidx.compose.foundation.layout.b.d(composer, androidx.compose.foundation.layout.z0.g(base, 2f))
        // The caption uses the accent when selected and r.c at factor 0.5 otherwise. (dirty shr 6)
        // and 0xe moves label's field from 0x380 down to 0xe, the first field of p3.b's flags,
        // since label is p3.b's first argument.
        p3.b(
            label, null,
            if (isSelected) ThemeColors.accent else androidx.compose.ui.graphics.r.c(0.5f, androidx.compose.ui.graphics.r.c),
            _COROUTINE.b.y(9), null, 0L, null, 0L, 0, false, 1, 0, null, composer,
            ((dirty shr 6) and 0xe) or 0x6000, 24576, 245738
        )
        composer.p(true)
    } else {
        composer.W()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // The lambda receives outlined, which is already false after a defaulted pass, along with
        // the original defaults value, so the default bit is applied again whenever it is used.
        restartScope.d = ColorSwatchRecompose(color, isSelected, label, outlined, onClick, changed, defaults)
    }
}

/**
 * Circular bordered button around caller-supplied content: onClick and the shared interaction
 * source go to t2.e, the focus state chooses the border colour, and content is wrapped by
 * saveable.a(content, 2, 0) to form the button body.
 */
fun PlayerTextButton(
    onClick: () -> Unit,
    modifier: androidx.compose.ui.r,
    content: (androidx.compose.runtime.s, Int) -> Unit,
    composer: androidx.compose.runtime.s,
    changed: Int
) {
    composer.c0(-1855828403)
    // 0x30 is ORed in for the modifier field, so only onClick is actually checked. The content
    // field (0x380) comes from changed, and the idle value 146 needs its 128 bit from there.
    val dirty = (if (composer.h(onClick)) 4 else 2) or changed or 0x30
    val usedModifier: androidx.compose.ui.r
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val cachedSource = composer.Q()
        val interactionSource = (if (cachedSource == androidx.compose.runtime.n.a)
            androidx.privacysandbox.ads.adservices.java.internal.a.g(composer) else cachedSource) as androidx.compose.foundation.interaction.k
        val isFocused = _COROUTINE.a.j(interactionSource, composer, 6)
        val borderWidth = 2f
        val borderColor = if (isFocused.value) ThemeColors.focusBorder else androidx.compose.ui.graphics.r.f
        val circle = androidx.compose.foundation.shape.e.a
        val base = androidx.compose.ui.o.b
        // (dirty and 0xe) forwards onClick's field as the first field of t2.e's flags, matching
        // onClick's position as t2.e's first argument; 0x186000 is ORed in on top.
        t2.e(
            onClick, androidx.compose.foundation.s.h(base, borderWidth, borderColor, circle), false, null, interactionSource, null,
            androidx.compose.runtime.internal.v.c(-394397457, androidx.compose.runtime.saveable.a(content, 2, 0.toByte()), composer),
            composer, (dirty and 0xe) or 0x186000, 44
        )
        usedModifier = base
    } else {
        composer.W()
        usedModifier = modifier
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // w1 receives usedModifier, which is base after the body ran and the passed modifier after
        // the else branch, plus the raw changed value.
        restartScope.d = w1(onClick, usedModifier, content, changed, 10)
    }
}

/**
 * Icon button with a focus border rounded at radius 8. Only onClick is tracked, so the mask is 0x13
 * and the idle value is 2 + 16 = 18.
 */
fun PlayerIconButton(onClick: () -> Unit, composer: androidx.compose.runtime.s, changed: Int) {
    composer.c0(1225136380)
    val dirty = (if (composer.h(onClick)) 4 else 2) or changed
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val cachedSource = composer.Q()
        val interactionSource = (if (cachedSource == androidx.compose.runtime.n.a)
            androidx.privacysandbox.ads.adservices.java.internal.a.g(composer) else cachedSource) as androidx.compose.foundation.interaction.k
        val isFocused = _COROUTINE.a.j(interactionSource, composer, 6)
        val borderWidth = 2f
        val borderColor = if (isFocused.value) ThemeColors.focusBorder else androidx.compose.ui.graphics.r.f
        val shape = androidx.compose.foundation.shape.e.a(8f)
        t2.h(
            onClick, androidx.compose.foundation.s.h(androidx.compose.ui.o.b, borderWidth, borderColor, shape), false, null, null,
            null, interactionSource,
            androidx.compose.runtime.internal.v.c(150581817, androidx.compose.foundation.contextmenu.b(15), composer),
            composer, (dirty and 0xe) or 0x36000000, 252
        )
    } else {
        composer.W()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = ClickableRecompose(onClick, changed, 2)
    }
}

/**
 * Round icon button used for each button in PlayerScreen's top and bottom bars: a circle of
 * buttonSize with a fill derived from the colour PlayerScreen names black, a 2-wide focus ring, an
 * optional focus requester, and ControlIconContent as the body. buttonSize, icon and
 * contentDescription are also handed to ControlIconContent.
 */
fun ControlIconButton(
    icon: androidx.compose.ui.graphics.vector.f,
    contentDescription: String,
    size: Float,
    focusRequester: androidx.compose.ui.focus.y?,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.s,
    changed: Int,
    defaults: Int
) {
    var buttonSize = size
    composer.c0(-187531212)
    var dirty = (if (composer.f(icon)) 4 else 2) or changed
    // contentDescription is checked only when changed leaves its field empty. PlayerScreen passes
    // 48 or 432 for the buttons with literal labels, both holding 0x30, so those labels are never
    // compared; the play button passes 3456, where (3456 and 0x30) is 0, so its changing
    // "Play"/"Pause" label is compared.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
    }
    // defaults bit 2 (4) means size was not given. The passed value is then ignored and replaced
    // with 44f below. Example: the top-bar buttons pass 0.0f with defaults 12 and end up 44 wide.
    val sizeDefault = defaults and 4
    if (sizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // size is compared as a Float with composer.c only when neither the default bit nor
        // changed fills its field. Example: rewind and forward pass changed 432, which already
        // holds 0x180, so their 48f is not compared; the play button's 3456 also holds 0x180 for
        // its 56f.
        dirty = dirty or (if (composer.c(buttonSize)) 256 else 128)
    }
    // defaults bit 3 (8) means focusRequester was not given. It is then forced to null, so no
    // focus modifier is attached.
    val requesterDefault = defaults and 8
    var requester = focusRequester
    if (requesterDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        // The play button's changed 3456 includes 0xc00, so playFocusRequester is not compared;
        // rewind and forward pass defaults 8 and end up with a null requester.
        dirty = dirty or (if (composer.f(focusRequester)) 2048 else 1024)
    }
    dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
    // Same mask and idle value as ControlButton, here over bit 0 and the low bits of icon,
    // contentDescription, size, focusRequester and onClick.
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (sizeDefault != 0) {
            buttonSize = 44f
        }
        if (requesterDefault != 0) {
            requester = null
        }
        val cachedSource = composer.Q()
        val interactionSource = (if (cachedSource == androidx.compose.runtime.n.a)
            androidx.privacysandbox.ads.adservices.java.internal.a.g(composer) else cachedSource) as androidx.compose.foundation.interaction.k
        val isFocused = _COROUTINE.a.j(interactionSource, composer, 6)
        val base: androidx.compose.ui.r = androidx.compose.ui.o.b
        // The focus part is chained after the size; with a null requester it is plain base, so
        // nothing is added. PlayerScreen's play button is the one call that passes a requester,
        // playFocusRequester.
        val sized = androidx.compose.foundation.layout.z0.m(base, buttonSize)
            .d(if (requester != null) androidx.compose.ui.focus.d.k(base, requester) else base)
        val borderWidth = 2f
        val borderColor = if (isFocused.value) ThemeColors.focusBorder else androidx.compose.ui.graphics.r.f
        val circle = androidx.compose.foundation.shape.e.a
        // Layers from inside out: size and focus, then the 2-wide circular border, then the fill
        // from the black colour at factor 0.5. ((dirty shr 12) and 0xe) moves onClick's field from
        // 0xe000 down to the first field, since onClick is t2.e's first argument.
        t2.e(
            onClick,
            androidx.compose.foundation.s.f(
                androidx.compose.foundation.s.h(sized, borderWidth, borderColor, circle),
                androidx.compose.ui.graphics.r.c(0.5f, androidx.compose.ui.graphics.r.b), circle
            ), false, null, interactionSource,
            null, androidx.compose.runtime.internal.v.c(-2127812142, ControlIconContent(buttonSize, icon, contentDescription, 0), composer),
            composer, ((dirty shr 12) and 0xe) or 0x186000, 44
        )
    } else {
        composer.W()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // After a defaulted pass buttonSize here is 44 and requester is null; the original
        // defaults value travels with them.
        restartScope.d = ControlIconButtonRecompose(icon, contentDescription, buttonSize, requester, onClick, changed, defaults)
    }
}

/**
 * Full-screen player for one stream. On the first pass it creates the history DAO, the UI states,
 * the ExoPlayer (rebuilt when url changes), the focus requesters and the coroutine scope; then it
 * registers the blocks that set up media, look up and save progress, search and auto-load
 * subtitles, follow player events and manage focus; last it lays out the PlayerView, the buffering
 * spinner, the two control bars and whichever dialogs are open. A handler that writes one of the
 * shared states, such as showAudioDialog or selectedSubtitle, is what changes the layout on the
 * next pass.
 */
fun PlayerScreen(
    url: String,
    title: String,
    headers: Map<String, String>?,
    contentType: String,
    contentId: Int,
    season: Int,
    episode: Int,
    historyKey: String,
    onBack: () -> Unit,
    composer: androidx.compose.runtime.s,
    changed: Int
) {
    // This value is the single entry of the target-buffer map in both the live and the on-demand
    // load control.
    val bufferSizeBytes = 144179200
    composer.c0(33073468)
    // Field layout: url 0xe, title 0x70, headers 0x380, contentType 0x1c00, contentId 0xe000,
    // season 0x70000, episode 0x380000, historyKey 0x1c00000, onBack 0xe000000. Each field gets
    // its high value (4, 32, 256, and so on) when its check takes the first branch, and later key
    // tests compare a masked field with that high value, as in historyKeyDirty == 8388608.
    val dirty = changed or (if (composer.f(url)) 4 else 2) or (if (composer.f(title)) 32 else 16) or
        (if (composer.h(headers)) 256 else 128) or (if (composer.f(contentType)) 2048 else 1024) or
        (if (composer.d(contentId)) 16384 else 8192) or (if (composer.d(season)) 131072 else 65536) or
        (if (composer.d(episode)) 1048576 else 524288) or (if (composer.f(historyKey)) 8388608 else 4194304) or
        (if (composer.h(onBack)) 67108864 else 33554432)
    // Mask 0x2492493 takes bit 0 and the low bit of all nine fields; the idle value 38347922 is
    // that mask without bit 0. Example: if only title took its first branch, bit 16 is missing,
    // the masked value is 38347906 and the body runs.
    if (composer.T(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        // This Context is read on every pass and is also a rebuild trigger, through
        // composer.h(context), for many of the blocks and handlers below.
        val context = composer.j(androidx.compose.ui.platform.m0.c()) as Context
        var historyDaoSlot = composer.Q()
        val empty = androidx.compose.runtime.n.a
        if (historyDaoSlot == empty) {
            // The DAO is taken from the PlayerEntryPoint on the application context once and then
            // kept in its slot; it is passed to the resume lookup, the progress save, the dispose
            // block and the resume dialog.
            historyDaoSlot = (t1.K(context.applicationContext, PlayerEntryPoint::class.java) as PlayerEntryPoint).watchHistoryDao()
            composer.l0(historyDaoSlot)
        }
        val historyDao = historyDaoSlot as WatchHistoryDao
        // Each state from here on is created once in its slot and then shared by reference.
        // showResumeDialog starts false, resumePosition 0, pendingSeek -1, and controlsVisible,
        // isPlaying and isBuffering all start true, so the controls and the spinner show before
        // the player reports anything.
        var resumeDialogSlot = composer.Q()
        if (resumeDialogSlot == empty) {
            resumeDialogSlot = androidx.compose.runtime.i.s(false)
            composer.l0(resumeDialogSlot)
        }
        val showResumeDialog = resumeDialogSlot as z0<Boolean>
        var resumePositionSlot = composer.Q()
        if (resumePositionSlot == empty) {
            resumePositionSlot = g1(0L)
            composer.l0(resumePositionSlot)
        }
        val resumePosition = resumePositionSlot as g1
        var pendingSeekSlot = composer.Q()
        if (pendingSeekSlot == empty) {
            pendingSeekSlot = g1(-1L)
            composer.l0(pendingSeekSlot)
        }
        val pendingSeek = pendingSeekSlot as g1
        var controlsVisibleSlot = composer.Q()
        if (controlsVisibleSlot == empty) {
            controlsVisibleSlot = androidx.compose.runtime.i.s(true)
            composer.l0(controlsVisibleSlot)
        }
        val controlsVisible = controlsVisibleSlot as z0<Boolean>
        var isPlayingSlot = composer.Q()
        if (isPlayingSlot == empty) {
            isPlayingSlot = androidx.compose.runtime.i.s(true)
            composer.l0(isPlayingSlot)
        }
        val isPlaying = isPlayingSlot as z0<Boolean>
        var bufferingSlot = composer.Q()
        if (bufferingSlot == empty) {
            bufferingSlot = androidx.compose.runtime.i.s(true)
            composer.l0(bufferingSlot)
        }
        val isBuffering = bufferingSlot as z0<Boolean>
        var positionSlot = composer.Q()
        if (positionSlot == empty) {
            positionSlot = g1(0L)
            composer.l0(positionSlot)
        }
        // currentPosition and duration start at 0; SeekBar turns a zero duration into progress 0,
        // and formatTime shows 00:00 for both labels until real values arrive.
        val currentPosition = positionSlot as g1
        var durationSlot = composer.Q()
        if (durationSlot == empty) {
            durationSlot = g1(0L)
            composer.l0(durationSlot)
        }
        val duration = durationSlot as g1
        // Live if any one of three tests holds, and the text tests ignore case. Example: contentId
        // 0 alone is enough, even with a url lacking /live/ and a non-live contentType; a url such
        // as .../LIVE/ch1.m3u8 is live whatever contentId is.
        val isLive = contentId == 0 || url.contains("/live/", ignoreCase = true) || contentType.contains("live", ignoreCase = true)
        // urlChanged is true when the url field of dirty equals 4; the same urlDirty == 4 test
        // serves as the url condition in several rebuild checks below.
        val urlDirty = dirty and 0xe
        val urlChanged = urlDirty == 4
        var playerSlot = composer.Q()
        // The player is rebuilt on a url change or while the slot still holds the empty marker.
        // The previous player is released by the dispose effect, which is keyed on the player.
        if (urlChanged || playerSlot == empty) {
            // Both branches build the same kind of load control and differ only in their numbers:
            // live uses bufferForPlaybackMs 1000, bufferForPlaybackAfterRebufferMs 2000,
            // minBufferMs 5000 and maxBufferMs 15000; on-demand uses 1500, 3000, 15000 and 30000.
            val loadControl: androidx.media3.exoplayer.g
            if (isLive) {
                val targetBuffers = HashMap<String, Int>()
                targetBuffers[androidx.media3.exoplayer.analytics.n.c.a] = bufferSizeBytes
                t1.A(true)
                // Each g.a call pairs a value with a lower bound and two names: first the two
                // playback values against 0, then minBufferMs against each playback value, then
                // maxBufferMs against minBufferMs. With the live numbers 5000 is at least 1000 and
                // 2000, and 15000 is at least 5000, so each pair keeps the larger value first.
                androidx.media3.exoplayer.g.a(1000, 0, "bufferForPlaybackMs", "0")
                androidx.media3.exoplayer.g.a(2000, 0, "bufferForPlaybackAfterRebufferMs", "0")
                androidx.media3.exoplayer.g.a(5000, 1000, "minBufferMs", "bufferForPlaybackMs")
                androidx.media3.exoplayer.g.a(5000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
                androidx.media3.exoplayer.g.a(15000, 5000, "maxBufferMs", "minBufferMs")
                t1.A(true)
                val allocator = androidx.media3.exoplayer.upstream.d()
                // The constructor repeats the checked numbers: the minimum and maximum appear
                // twice each, as do the two playback values, so changing one figure means changing
                // both copies and the matching g.a line.
                loadControl = androidx.media3.exoplayer.g(
                    allocator, 5000, 5000, 15000, 15000, 1000, 1000, 2000, 2000, -1,
                    false, targetBuffers
                )
            } else {
                val targetBuffers = HashMap<String, Int>()
                targetBuffers[androidx.media3.exoplayer.analytics.n.c.a] = bufferSizeBytes
                t1.A(true)
                // Same structure as the live branch with wider windows; the g.a pairs here are
                // 15000 against 1500 and 3000, and 30000 against 15000, which keep the same order.
                androidx.media3.exoplayer.g.a(1500, 0, "bufferForPlaybackMs", "0")
                androidx.media3.exoplayer.g.a(3000, 0, "bufferForPlaybackAfterRebufferMs", "0")
                androidx.media3.exoplayer.g.a(15000, 1500, "minBufferMs", "bufferForPlaybackMs")
                androidx.media3.exoplayer.g.a(15000, 3000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
                androidx.media3.exoplayer.g.a(30000, 15000, "maxBufferMs", "minBufferMs")
                t1.A(true)
                val allocator = androidx.media3.exoplayer.upstream.d()
                loadControl = androidx.media3.exoplayer.g(
                    allocator, 15000, 15000, 30000, 30000, 1500, 1500, 3000, 3000, -1,
                    false, targetBuffers
                )
            }
            // The builder gets the chosen load control before the player is built. Every block and
            // handler later rebuilt on composer.h(player) picks up the new instance, because
            // player is one of the inputs they check.
            val builder = androidx.media3.exoplayer.m(context)
            builder.b(loadControl)
            builder.c()
            builder.d()
            playerSlot = builder.a()
            composer.l0(playerSlot)
        }
        val player = playerSlot as ExoPlayer
        // Two focus requesters are kept: playFocusRequester is attached to the play button and
        // rootFocusRequester to the root modifier, and ControlsFocusEffect receives both.
        var playFocusSlot = composer.Q()
        if (playFocusSlot == empty) {
            playFocusSlot = androidx.compose.ui.focus.y()
            composer.l0(playFocusSlot)
        }
        val playFocusRequester = playFocusSlot as androidx.compose.ui.focus.y
        var rootFocusSlot = composer.Q()
        if (rootFocusSlot == empty) {
            rootFocusSlot = androidx.compose.ui.focus.y()
            composer.l0(rootFocusSlot)
        }
        val rootFocusRequester = rootFocusSlot as androidx.compose.ui.focus.y
        // scope is created once from k0.g(composer); every bar action, OpenDialogAction and
        // subtitle handler below receives this same scope, and relaunchJob launches in the scope
        // it is given.
        var scopeSlot = composer.Q()
        if (scopeSlot == empty) {
            scopeSlot = androidx.compose.runtime.k0.g(composer)
            composer.l0(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        // hideControlsJob holds the current auto-hide Job or null. The key handler, the back
        // action, the dialog actions, the seek-bar interaction callback and the playback buttons
        // all receive this one state, and relaunchJob cancels whatever it holds before storing a
        // new job.
        var hideJobSlot = composer.Q()
        if (hideJobSlot == empty) {
            hideJobSlot = androidx.compose.runtime.i.s(null)
            composer.l0(hideJobSlot)
        }
        val hideControlsJob = hideJobSlot as z0<Job?>
        var audioTracksSlot = composer.Q()
        // Both track lists start as the same empty list; audioTracks is passed to the player
        // listener block, and subtitleTracks to the subtitle search, the picker result handler and
        // the auto-load block.
        val emptyTracks = emptyList<Any?>()
        if (audioTracksSlot == empty) {
            audioTracksSlot = androidx.compose.runtime.i.s(emptyTracks)
            composer.l0(audioTracksSlot)
        }
        val audioTracks = audioTracksSlot as z0<List<*>>
        var audioDialogSlot = composer.Q()
        if (audioDialogSlot == empty) {
            audioDialogSlot = androidx.compose.runtime.i.s(false)
            composer.l0(audioDialogSlot)
        }
        val showAudioDialog = audioDialogSlot as z0<Boolean>
        var subtitleTracksSlot = composer.Q()
        if (subtitleTracksSlot == empty) {
            subtitleTracksSlot = androidx.compose.runtime.i.s(emptyTracks)
            composer.l0(subtitleTracksSlot)
        }
        val subtitleTracks = subtitleTracksSlot as z0<List<*>>
        var subtitlesLoadingSlot = composer.Q()
        if (subtitlesLoadingSlot == empty) {
            subtitlesLoadingSlot = androidx.compose.runtime.i.s(false)
            composer.l0(subtitlesLoadingSlot)
        }
        val subtitlesLoading = subtitlesLoadingSlot as z0<Boolean>
        var subtitleDialogSlot = composer.Q()
        if (subtitleDialogSlot == empty) {
            subtitleDialogSlot = androidx.compose.runtime.i.s(false)
            composer.l0(subtitleDialogSlot)
        }
        val showSubtitleDialog = subtitleDialogSlot as z0<Boolean>
        var selectedSubtitleSlot = composer.Q()
        if (selectedSubtitleSlot == empty) {
            selectedSubtitleSlot = androidx.compose.runtime.i.s(null)
            composer.l0(selectedSubtitleSlot)
        }
        // selectedSubtitle starts null; the subtitles button switches icon once it holds a track,
        // and SubtitleMenu receives it as selectedTrack.
        val selectedSubtitle = selectedSubtitleSlot as z0<SubtitleTrack?>
        var sizeFlowSlot = composer.Q()
        if (sizeFlowSlot == empty) {
            // Four preference flows come from the same data store, told apart by the ids 22, 23,
            // 24 and 25; the declared types put a Float behind 22, Ints behind 23 and 24 and a
            // Boolean behind 25.
            val data = SettingsDataStore.getDataStore(context).b()
            val flow = PreferenceFlow(data, 22)
            composer.l0(flow)
            sizeFlowSlot = flow
        }
        val subtitleSizePreference = androidx.compose.runtime.i.f(sizeFlowSlot as Flow<Float>, 16.0f, null, composer, 48, 2)
        var textColorFlowSlot = composer.Q()
        if (textColorFlowSlot == empty) {
            val data = SettingsDataStore.getDataStore(context).b()
            val flow = PreferenceFlow(data, 23)
            composer.l0(flow)
            textColorFlowSlot = flow
        }
        // The fallback is the "White" entry in SettingsMenu's text colours.
        val textColorPreference = androidx.compose.runtime.i.f(textColorFlowSlot as Flow<Int>, Color.WHITE, null, composer, 48, 2)
        var backgroundFlowSlot = composer.Q()
        if (backgroundFlowSlot == empty) {
            val data = SettingsDataStore.getDataStore(context).b()
            val flow = PreferenceFlow(data, 24)
            composer.l0(flow)
            backgroundFlowSlot = flow
        }
        // The fallback background, argb(128, 0, 0, 0), equals the "Semi-Black" entry in
        // SettingsMenu's background list.
        val backgroundColorPreference = androidx.compose.runtime.i.f(
            backgroundFlowSlot as Flow<Int>, Color.argb(128, 0, 0, 0), null,
            composer, 0, 2
        )
        // The settings dialog reads these local states rather than the preference states. They are
        // seeded from the preference value read on the first pass, and the sync blocks below
        // receive both the preference state and its local state, keyed on the preference's current
        // value.
        var subtitleSizeSlot = composer.Q()
        if (subtitleSizeSlot == empty) {
            subtitleSizeSlot = androidx.compose.runtime.i.r(subtitleSizePreference.value)
            composer.l0(subtitleSizeSlot)
        }
        val subtitleSize = subtitleSizeSlot as e1
        var textColorSlot = composer.Q()
        if (textColorSlot == empty) {
            val state = androidx.compose.runtime.f1(textColorPreference.value)
            composer.l0(state)
            textColorSlot = state
        }
        val subtitleTextColor = textColorSlot as androidx.compose.runtime.f1
        var backgroundColorSlot = composer.Q()
        if (backgroundColorSlot == empty) {
            val state = androidx.compose.runtime.f1(backgroundColorPreference.value)
            composer.l0(state)
            backgroundColorSlot = state
        }
        val subtitleBackgroundColor = backgroundColorSlot as androidx.compose.runtime.f1
        var offsetSlot = composer.Q()
        if (offsetSlot == empty) {
            offsetSlot = g1(0L)
            composer.l0(offsetSlot)
        }
        // subtitleOffset starts at 0L; SettingsMenu reads it through readSubtitleOffset and
        // SubtitleOffsetHandler receives the state itself.
        val subtitleOffset = offsetSlot as g1
        var settingsDialogSlot = composer.Q()
        if (settingsDialogSlot == empty) {
            settingsDialogSlot = androidx.compose.runtime.i.s(false)
            composer.l0(settingsDialogSlot)
        }
        val showSettingsDialog = settingsDialogSlot as z0<Boolean>
        // Each sync block is rebuilt from its preference state and local state, and the
        // preference's current value is passed as its key, so a new stored value gives the block a
        // new key.
        val sizeKey = subtitleSizePreference.value
        val sizePreferenceChanged = composer.f(subtitleSizePreference)
        var sizeSyncSlot = composer.Q()
        if (sizePreferenceChanged || sizeSyncSlot == empty) {
            sizeSyncSlot = androidx.compose.foundation.text.input.internal.i(subtitleSizePreference, subtitleSize, null, 9)
            composer.l0(sizeSyncSlot)
        }
        androidx.compose.runtime.k0.c(composer, sizeKey, sizeSyncSlot as suspend CoroutineScope.() -> Unit)
        val textColorKey = textColorPreference.value
        val textColorPreferenceChanged = composer.f(textColorPreference)
        var textColorSyncSlot = composer.Q()
        if (textColorPreferenceChanged || textColorSyncSlot == empty) {
            // The trailing 0 and 1 are the ids of the text colour and background syncs; each
            // sync writes the state it is given.
            textColorSyncSlot = IntPreferenceSync(textColorPreference, subtitleTextColor, null, 0)
            composer.l0(textColorSyncSlot)
        }
        androidx.compose.runtime.k0.c(composer, textColorKey, textColorSyncSlot as suspend CoroutineScope.() -> Unit)
        val backgroundKey = backgroundColorPreference.value
        val backgroundPreferenceChanged = composer.f(backgroundColorPreference)
        var backgroundSyncSlot = composer.Q()
        if (backgroundPreferenceChanged || backgroundSyncSlot == empty) {
            backgroundSyncSlot = IntPreferenceSync(backgroundColorPreference, subtitleBackgroundColor, null, 1)
            composer.l0(backgroundSyncSlot)
        }
        androidx.compose.runtime.k0.c(composer, backgroundKey, backgroundSyncSlot as suspend CoroutineScope.() -> Unit)
        // subtitleContent and subtitleTask start null. subtitleContent is shared by the auto-load
        // block, SubtitleSelectHandler and SubtitleOffsetHandler; subtitleTask goes to
        // SubtitleOffsetHandler alone.
        var subtitleContentSlot = composer.Q()
        if (subtitleContentSlot == empty) {
            subtitleContentSlot = androidx.compose.runtime.i.s(null)
            composer.l0(subtitleContentSlot)
        }
        val subtitleContent = subtitleContentSlot as z0<Any?>
        var subtitleTaskSlot = composer.Q()
        if (subtitleTaskSlot == empty) {
            subtitleTaskSlot = androidx.compose.runtime.i.s(null)
            composer.l0(subtitleTaskSlot)
        }
        val subtitleTask = subtitleTaskSlot as z0<Any?>
        // hasError starts false and goes to the auto-load block (as one of its keys), the error
        // block and the player listener.
        var hasErrorSlot = composer.Q()
        if (hasErrorSlot == empty) {
            hasErrorSlot = androidx.compose.runtime.i.s(false)
            composer.l0(hasErrorSlot)
        }
        val hasError = hasErrorSlot as z0<Boolean>
        // dataSourceFactory starts null and is passed to PlayerSetupEffect; applySubtitleToPlayer
        // returns early on a null factory, so no subtitle can be applied until a factory has been
        // stored.
        var dataSourceFactorySlot = composer.Q()
        if (dataSourceFactorySlot == empty) {
            dataSourceFactorySlot = androidx.compose.runtime.i.s(null)
            composer.l0(dataSourceFactorySlot)
        }
        val dataSourceFactory = dataSourceFactorySlot as z0<androidx.media3.datasource.l?>
        // streamMimeType starts empty and isHls false; createMediaSource treats an empty mimeType
        // the same as null and uses the HLS type whenever isHls is true.
        var mimeTypeSlot = composer.Q()
        if (mimeTypeSlot == empty) {
            mimeTypeSlot = androidx.compose.runtime.i.s("")
            composer.l0(mimeTypeSlot)
        }
        val streamMimeType = mimeTypeSlot as z0<String>
        var isHlsSlot = composer.Q()
        if (isHlsSlot == empty) {
            isHlsSlot = androidx.compose.runtime.i.s(false)
            composer.l0(isHlsSlot)
        }
        val isHls = isHlsSlot as z0<Boolean>
        var backPressedSlot = composer.Q()
        if (backPressedSlot == empty) {
            backPressedSlot = androidx.compose.runtime.i.s(false)
            composer.l0(backPressedSlot)
        }
        // backPressed is shared by the back handler and a DelayedFlagReset block keyed on the
        // flag's value.
        val backPressed = backPressedSlot as z0<Boolean>
        val backPressedKey = backPressed.value
        var backResetSlot = composer.Q()
        if (backResetSlot == empty) {
            backResetSlot = DelayedFlagReset(backPressed, null, 1)
            composer.l0(backResetSlot)
        }
        androidx.compose.runtime.k0.c(composer, backPressedKey, backResetSlot as suspend CoroutineScope.() -> Unit)
        // The historyKey field is 0x1c00000 with first-branch value 8388608; the resume lookup is
        // rebuilt on that or on composer.h(historyDao), and is keyed on historyKey. It receives
        // resumePosition and showResumeDialog.
        val historyKeyDirty = dirty and 0x1c00000
        val resumeKeysChanged = (historyKeyDirty == 8388608) or composer.h(historyDao)
        var resumeLookupSlot = composer.Q()
        if (resumeKeysChanged || resumeLookupSlot == empty) {
            resumeLookupSlot = androidx.compose.animation.core.f(historyKey, historyDao, resumePosition, showResumeDialog, null)
            composer.l0(resumeLookupSlot)
        }
        androidx.compose.runtime.k0.c(composer, historyKey, resumeLookupSlot as suspend CoroutineScope.() -> Unit)
        // The pending-seek block is keyed on whether the resume dialog is shown, so its key
        // changes each time the dialog opens or closes; it receives player, showResumeDialog and
        // pendingSeek.
        val resumeDialogKey = readResumeDialog(showResumeDialog)
        val playerChanged = composer.h(player)
        var pendingSeekEffectSlot = composer.Q()
        if (playerChanged || pendingSeekEffectSlot == empty) {
            pendingSeekEffectSlot = androidx.compose.foundation.text.t0(player, showResumeDialog, pendingSeek, null, 4)
            composer.l0(pendingSeekEffectSlot)
        }
        androidx.compose.runtime.k0.c(composer, resumeDialogKey, pendingSeekEffectSlot as suspend CoroutineScope.() -> Unit)
        // onBack's field is 0xe000000 with first-branch value 67108864; this test recurs in every
        // block that captures onBack.
        val onBackDirty = dirty and 0xe000000
        val backHandlerKeysChanged = (onBackDirty == 67108864) or composer.h(context)
        var backHandlerSlot = composer.Q()
        if (backHandlerKeysChanged || backHandlerSlot == empty) {
            // The back handler block captures onBack and context together with backPressed, and is
            // registered with false as the first argument of b.a.
            backHandlerSlot = androidx.compose.foundation.gestures.g(onBack, context, backPressed, 12)
            composer.l0(backHandlerSlot)
        }
        android.support.v4.media.session.b.a(false, backHandlerSlot as () -> Unit, composer, 0)
        val pickerContract = androidx.activity.result.contract.b(0)
        // The picker result handler is rebuilt when context, scope, player or url changes, and
        // receives context, player, url, isHls and dataSourceFactory, the same inputs
        // applySubtitleToPlayer takes, plus subtitleTracks and selectedSubtitle.
        val pickerKeysChanged = composer.h(context) or composer.h(scope) or composer.h(player) or (urlDirty == 4)
        var pickerResultSlot = composer.Q()
        if (pickerKeysChanged || pickerResultSlot == empty) {
            val handler = SubtitlePickerResultHandler(
                context, subtitleTracks, selectedSubtitle, dataSourceFactory, isHls, player, url,
                scope
            )
            composer.l0(handler)
            pickerResultSlot = handler
        }
        // subtitlePicker is later handed to the subtitle dialog's pick-file action and is one of
        // that action's rebuild checks.
        val subtitlePicker = _COROUTINE.b.L(pickerContract, pickerResultSlot as (Any?) -> Unit, composer)
        val contentIdDirty = 0xe000 and dirty
        val seasonDirty = 0x70000 and dirty
        val episodeDirty = 0x380000 and dirty
        // The search block is rebuilt when contentId, season or episode takes its first branch,
        // but it is keyed on contentId alone.
        val searchKeysChanged = (contentIdDirty == 16384) or (seasonDirty == 131072) or (episodeDirty == 1048576)
        var searchSlot = composer.Q()
        if (searchKeysChanged || searchSlot == empty) {
            searchSlot = SubtitleSearchEffect(contentId, subtitleTracks, subtitlesLoading, season, episode, null)
            composer.l0(searchSlot)
        }
        androidx.compose.runtime.k0.c(composer, contentId, searchSlot as suspend CoroutineScope.() -> Unit)
        // The setup block's rebuild test covers url, headers, context, onBack, contentType (field
        // 0x1c00 equal to 2048), contentId, season, episode and player. It is keyed on url and
        // receives streamMimeType, dataSourceFactory, isBuffering, isHls and showResumeDialog.
        val setupKeysChanged = (urlDirty == 4) or composer.h(headers) or composer.h(context) or (onBackDirty == 67108864) or
            ((dirty and 0x1c00) == 2048) or (contentIdDirty == 16384) or (seasonDirty == 131072) or
            (episodeDirty == 1048576) or composer.h(player)
        var setupSlot = composer.Q()
        if (setupKeysChanged || setupSlot == empty) {
            setupSlot = PlayerSetupEffect(
                url, context, onBack, contentType, headers, contentId, season, episode, streamMimeType, player,
                dataSourceFactory, isBuffering, isHls, showResumeDialog, null
            )
            composer.l0(setupSlot)
        }
        androidx.compose.runtime.k0.c(composer, url, setupSlot as suspend CoroutineScope.() -> Unit)
        var autoLoadFlowSlot = composer.Q()
        if (autoLoadFlowSlot == empty) {
            val data = SettingsDataStore.getDataStore(context).b()
            val flow = PreferenceFlow(data, 25)
            composer.l0(flow)
            autoLoadFlowSlot = flow
        }
        val autoLoadSubtitles = androidx.compose.runtime.i.f(autoLoadFlowSlot as Flow<Boolean>, true, null, composer, 48, 2)
        // These four values, read on this pass, are the auto-load block's keys: a new track list,
        // a changed auto-load setting, a new factory or a change in hasError each gives a
        // different key array.
        val autoLoadKeys = arrayOf<Any?>(
            subtitleTracks.value,
            autoLoadSubtitles.value,
            dataSourceFactory.value,
            hasError.value
        )
        // Separately from its keys, the auto-load block is rebuilt when the auto-load state
        // object, context, headers, url or player changes.
        val autoLoadKeysChanged = composer.f(autoLoadSubtitles) or composer.h(context) or composer.h(headers) or
            (urlDirty == 4) or composer.h(player)
        var autoLoadSlot = composer.Q()
        if (autoLoadKeysChanged || autoLoadSlot == empty) {
            val effect = SubtitleAutoLoadEffect(
                dataSourceFactory, subtitleContent, context, url, player, streamMimeType, headers, subtitleTracks,
                autoLoadSubtitles, selectedSubtitle, hasError, isHls, null
            )
            composer.l0(effect)
            autoLoadSlot = effect
        }
        androidx.compose.runtime.k0.e(autoLoadKeys, autoLoadSlot as suspend CoroutineScope.() -> Unit, composer)
        val errorKeysChanged = composer.h(context) or (onBackDirty == 67108864)
        var errorSlot = composer.Q()
        if (errorKeysChanged || errorSlot == empty) {
            // The error block is keyed on url and receives context, onBack and hasError.
            val effect = androidx.compose.animation.b0(context, onBack, hasError, null, 29)
            composer.l0(effect)
            errorSlot = effect
        }
        androidx.compose.runtime.k0.c(composer, url, errorSlot as suspend CoroutineScope.() -> Unit)
        val listenerKeysChanged = composer.h(context) or (onBackDirty == 67108864) or composer.h(player)
        var listenerSlot = composer.Q()
        if (listenerKeysChanged || listenerSlot == empty) {
            // The listener block is keyed on the player object, so a rebuilt player gets a fresh
            // one; it receives isBuffering, hasError, audioTracks, context and onBack.
            val effect = androidx.compose.foundation.layout.r(player, isBuffering, hasError, context, onBack, audioTracks, 1)
            composer.l0(effect)
            listenerSlot = effect
        }
        androidx.compose.runtime.k0.b(player, listenerSlot as Function1<Any?, Any?>, composer)
        val progressPlayerChanged = composer.h(player)
        var progressSlot = composer.Q()
        if (progressPlayerChanged || progressSlot == empty) {
            // The progress block is keyed on player and receives currentPosition, duration,
            // isPlaying and pendingSeek, the states that the seek bar, the time labels and the
            // play button read.
            progressSlot = androidx.compose.animation.core.z0(player, currentPosition, duration, isPlaying, pendingSeek, null, 8)
            composer.l0(progressSlot)
        }
        androidx.compose.runtime.k0.c(composer, player, progressSlot as suspend CoroutineScope.() -> Unit)
        val saveKeysChanged = (historyKeyDirty == 8388608) or composer.h(player) or composer.h(historyDao)
        var saveSlot = composer.Q()
        if (saveKeysChanged || saveSlot == empty) {
            // Saving is keyed on both historyKey and player, and the block receives historyDao
            // along with them.
            saveSlot = ProgressSaveEffect(historyKey, player, historyDao, null, 0)
            composer.l0(saveSlot)
        }
        androidx.compose.runtime.k0.d(historyKey, player, saveSlot as suspend CoroutineScope.() -> Unit, composer)
        val controlsKey = readControlsVisible(controlsVisible)
        val scopeChanged = composer.h(scope)
        var focusSlot = composer.Q()
        if (scopeChanged || focusSlot == empty) {
            // The focus block is keyed on controls visibility and gets both focus requesters,
            // hideControlsJob, controlsVisible and scope.
            focusSlot = ControlsFocusEffect(playFocusRequester, hideControlsJob, rootFocusRequester, controlsVisible, scope, null)
            composer.l0(focusSlot)
        }
        androidx.compose.runtime.k0.c(composer, controlsKey, focusSlot as suspend CoroutineScope.() -> Unit)
        val disposeKeysChanged = composer.h(player) or (historyKeyDirty == 8388608) or composer.h(historyDao)
        var disposeSlot = composer.Q()
        if (disposeKeysChanged || disposeSlot == empty) {
            // Captures player, historyKey and historyDao. It is keyed on the player, so a rebuilt
            // player first disposes (saves and releases) the old one.
            disposeSlot = androidx.compose.animation.core.a(player, historyKey, historyDao, 20)
            composer.l0(disposeSlot)
        }
        val disposeEffect = disposeSlot as Function1<Any?, Any?>
        androidx.compose.runtime.k0.b(player, disposeEffect, composer)
        // Resume label: the saved position split into whole minutes and remaining seconds.
        // Example: 125000 ms gives minutes 2 and seconds 5, shown as "2m 5s"; 45000 ms gives
        // minutes 0 and takes the seconds-only branch with 45.
        if (readResumeDialog(showResumeDialog)) {
            composer.b0(1781943473)
            val savedPosition = resumePosition.g()
            val minuteMs = 60000L
            val minutes = (savedPosition / minuteMs).toInt()
            val seconds = (resumePosition.g() % minuteMs / 1000).toInt()
            val resumeLabel = if (minutes > 0) "${minutes}m ${seconds}s" else androidx.compose.runtime.snapshots.t.d(seconds, "s")
            var dismissSlot = composer.Q()
            if (dismissSlot == empty) {
                dismissSlot = androidx.compose.foundation.lazy.l(showResumeDialog, 20)
                composer.l0(dismissSlot)
            }
            // ResumeDialogContent receives the label plus scope, historyKey, historyDao and the
            // three resume states showResumeDialog, resumePosition and pendingSeek; the dismiss
            // handler is built from showResumeDialog.
            coil3.network.g.a(
                dismissSlot as () -> Unit, null,
                androidx.compose.runtime.internal.v.c(
                    1533642314,
                    ResumeDialogContent(resumeLabel, scope, historyKey, historyDao, showResumeDialog, resumePosition, pendingSeek, 0),
                    composer
                ), composer, 390, 2
            )
            composer.s()
        } else {
            composer.b0(1786699462)
            composer.s()
        }
        val base = androidx.compose.ui.o.b
        val fillSize = androidx.compose.foundation.layout.z0.d(base)
        val black = androidx.compose.ui.graphics.r.b
        // Root modifier from the inside out: full size, black background, the root focus
        // requester, then s.o; the tap handler and the key handler are added on top of it.
        val rootModifier = androidx.compose.foundation.s.o(
            androidx.compose.ui.focus.d.k(androidx.compose.foundation.s.g(fillSize, black), rootFocusRequester), null, 3
        )
        var tapHandlerSlot = composer.Q()
        if (tapHandlerSlot == empty) {
            tapHandlerSlot = androidx.compose.foundation.m(7, controlsVisible)
            composer.l0(tapHandlerSlot)
        }
        // The tap handler is keyed on Unit and captures controlsVisible.
        val tapModifier = androidx.compose.ui.input.pointer.f0.a(rootModifier, Unit, tapHandlerSlot as PointerInputEventHandler)
        val keyScopeChanged = composer.h(scope)
        var keyHandlerSlot = composer.Q()
        if (keyScopeChanged || keyHandlerSlot == empty) {
            // The key handler is rebuilt only when scope changes and shares controlsVisible and
            // hideControlsJob with the bar buttons.
            keyHandlerSlot = ControlsKeyHandler(controlsVisible, hideControlsJob, scope, 1)
            composer.l0(keyHandlerSlot)
        }
        val keyModifier = androidx.compose.ui.input.key.c.e(tapModifier, keyHandlerSlot as Function1<Any?, Boolean>)
        val center = androidx.compose.ui.c.e
        // The children of this node are emitted in the order video view, buffering overlay, top
        // bar and bottom bar; the dialogs come after the node is closed.
        val rootPolicy = androidx.compose.foundation.layout.p.d(center, false)
        val rootHash = androidx.compose.runtime.i.n(composer).hashCode()
        val rootLocals = composer.A()
        val rootNodeModifier = androidx.compose.ui.a.c(composer, keyModifier)
        val rootFactory = androidx.compose.ui.node.f.b()
        composer.e0()
        if (composer.E()) {
            composer.k(rootFactory)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.i.y(composer, rootPolicy, androidx.compose.ui.node.f.d())
        androidx.compose.runtime.i.y(composer, rootLocals, androidx.compose.ui.node.f.f())
        androidx.compose.runtime.i.p(composer, rootHash, androidx.compose.ui.node.f.c())
        androidx.compose.runtime.i.u(composer, androidx.compose.ui.node.f.a())
        androidx.compose.runtime.i.y(composer, rootNodeModifier, androidx.compose.ui.node.f.e())
        val viewModifier = androidx.compose.foundation.layout.z0.d(base)
        val factoryPlayerChanged = composer.h(player)
        var viewFactorySlot = composer.Q()
        if (factoryPlayerChanged || viewFactorySlot == empty) {
            // PlayerAction with id 1 is the view factory built from player; the same class with id
            // 0 is the seek callback in the bottom bar.
            viewFactorySlot = PlayerAction(player, 1)
            composer.l0(viewFactorySlot)
        }
        val viewFactory = viewFactorySlot as Function1<Any?, Any?>
        var viewUpdateSlot = composer.Q()
        if (viewUpdateSlot == empty) {
            // The update block receives the three subtitle style states (text colour, background
            // and size), so a style change made in the settings dialog is available to the view on
            // its next update.
            viewUpdateSlot = androidx.compose.animation.core.a(subtitleTextColor, subtitleBackgroundColor, subtitleSize, 21)
            composer.l0(viewUpdateSlot)
        }
        val viewUpdate = viewUpdateSlot as Function1<Any?, Any?>
        // The view is made once, so each pass also hands it the current player.
        val viewUpdateWithPlayer = { view: Any? -> (view as androidx.media3.ui.PlayerView).player = player; viewUpdate(view) }
        androidx.compose.ui.viewinterop.i.b(viewFactory, viewModifier, viewUpdateWithPlayer, composer, 432, 0)
        // The spinner overlay is a full-size node over the video that exists only while
        // isBuffering is true; the spinner is 56 across and uses the colour y.p().
        if (readBuffering(isBuffering)) {
            composer.b0(-204445719)
            val overlayModifier = androidx.compose.foundation.layout.z0.d(base)
            val overlayPolicy = androidx.compose.foundation.layout.p.d(androidx.compose.ui.c.B, false)
            val overlayHash = androidx.compose.runtime.i.n(composer).hashCode()
            val overlayLocals = composer.A()
            val overlayNodeModifier = androidx.compose.ui.a.c(composer, overlayModifier)
            val overlayFactory = androidx.compose.ui.node.f.b()
            composer.e0()
            if (composer.E()) {
                composer.k(overlayFactory)
            } else {
                composer.o0()
            }
            androidx.compose.runtime.i.y(composer, overlayPolicy, androidx.compose.ui.node.f.d())
            androidx.compose.runtime.i.y(composer, overlayLocals, androidx.compose.ui.node.f.f())
            androidx.compose.runtime.i.p(composer, overlayHash, androidx.compose.ui.node.f.c())
            androidx.compose.runtime.i.u(composer, androidx.compose.ui.node.f.a())
            androidx.compose.runtime.i.y(composer, overlayNodeModifier, androidx.compose.ui.node.f.e())
            val spinnerColor = androidx.compose.ui.graphics.y.p()
            o2.a(androidx.compose.foundation.layout.z0.m(base, 56f), spinnerColor, 4f, 0L, 0, 0.0f, composer, 438, 56)
            composer.r()
            composer.s()
        } else {
            composer.b0(-204104564)
            composer.s()
        }
        if (readControlsVisible(controlsVisible)) {
            composer.b0(-203935273)
            // Top bar: back button, title and track/settings buttons over a fading gradient
            val topBackground = androidx.compose.foundation.s.e(
                androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.z0.f(base), androidx.compose.ui.c.i),
                com.google.android.material.shape.f.B(
                    androidx.room.s.y(
                        arrayOf(
                            androidx.compose.ui.graphics.r.a(androidx.compose.ui.graphics.r.c(0.8f, black)),
                            androidx.compose.ui.graphics.r.a(androidx.compose.ui.graphics.y.o())
                        )
                    )
                )
            )
            // Padding for the top bar: 8 on both sides, 12 and 40 for the other two values, named
            // by the spacing constants below.
            val spacing12 = 12f
            val spacing40 = 40f
            val spacing8 = 8f
            val topPadded = androidx.compose.foundation.layout.b.s(topBackground, spacing8, spacing12, spacing8, spacing40)
            val topPolicy = androidx.compose.foundation.layout.p.d(center, false)
            val topHash = androidx.compose.runtime.i.n(composer).hashCode()
            val topLocals = composer.A()
            val topNodeModifier = androidx.compose.ui.a.c(composer, topPadded)
            val topFactory = androidx.compose.ui.node.f.b()
            composer.e0()
            if (composer.E()) {
                composer.k(topFactory)
            } else {
                composer.o0()
            }
            androidx.compose.runtime.i.y(composer, topPolicy, androidx.compose.ui.node.f.d())
            androidx.compose.runtime.i.y(composer, topLocals, androidx.compose.ui.node.f.f())
            androidx.compose.runtime.i.p(composer, topHash, androidx.compose.ui.node.f.c())
            androidx.compose.runtime.i.u(composer, androidx.compose.ui.node.f.a())
            androidx.compose.runtime.i.y(composer, topNodeModifier, androidx.compose.ui.node.f.e())
            val verticalCenter = androidx.compose.ui.c.H
            val topRowPolicy = androidx.compose.foundation.layout.u0.a(androidx.compose.foundation.layout.h.a, verticalCenter, composer, 48)
            val topRowHash = androidx.compose.runtime.i.n(composer).hashCode()
            val topRowLocals = composer.A()
            val topRowModifier = androidx.compose.ui.a.c(composer, base)
            val topRowFactory = androidx.compose.ui.node.f.b()
            composer.e0()
            if (composer.E()) {
                composer.k(topRowFactory)
            } else {
                composer.o0()
            }
            androidx.compose.runtime.i.y(composer, topRowPolicy, androidx.compose.ui.node.f.d())
            androidx.compose.runtime.i.y(composer, topRowLocals, androidx.compose.ui.node.f.f())
            androidx.compose.runtime.i.p(composer, topRowHash, androidx.compose.ui.node.f.c())
            androidx.compose.runtime.i.u(composer, androidx.compose.ui.node.f.a())
            androidx.compose.runtime.i.y(composer, topRowModifier, androidx.compose.ui.node.f.e())
            val backIcon = IconSet.back()
            // The back action is rebuilt when scope or onBack changes and receives hideControlsJob
            // and controlsVisible like the other bar actions.
            val backKeysChanged = composer.h(scope) or (onBackDirty == 67108864)
            var backActionSlot = composer.Q()
            if (backKeysChanged || backActionSlot == empty) {
                val action = androidx.compose.animation.core.l0(onBack, hideControlsJob, scope, controlsVisible, 3)
                composer.l0(action)
                backActionSlot = action
            }
            // defaults 12 sets bits 2 and 3 (4 and 8), so the 0.0f size becomes 44 and the requester
            // stays null. changed 48 marks the literal "Back" as fixed.
            ControlIconButton(backIcon, "Back", 0.0f, null, backActionSlot as () -> Unit, composer, 48, 12)
            androidx.compose.foundation.layout.b.d(composer, androidx.compose.foundation.layout.z0.q(base, spacing8))
            // The title style comes from the t3 object read through u3.a. title's field (0x70) is
            // shifted down 3 into 0xe for p3.b, with 0x180 ORed in.
            val titleStyle = (composer.j(u3.a) as t3).c()
            val white = androidx.compose.ui.graphics.y.p()
            if (!(1.0f > 0.0)) {
                androidx.compose.foundation.layout.internal.a.a("invalid weight; must be greater than zero")
            }
            p3.b(
                title, androidx.compose.foundation.layout.h0(1.0f, true), white, 0L, null, 0L, null, 0L, 0, false, 1,
                0, titleStyle, composer, ((dirty shr 3) and 0xe) or 0x180, 24576, 114680
            )
            // The audio button appears only with two or more audio tracks. Example: a stream with
            // one audio track has size 1, so neither the button nor its 4-wide spacer is emitted
            // and the subtitles button follows the title directly.
            if (audioTracks.value.size > 1) {
                composer.b0(-1680497440)
                val audioIcon = _COROUTINE.b.o()
                val audioScopeChanged = composer.h(scope)
                var audioActionSlot = composer.Q()
                if (audioScopeChanged || audioActionSlot == empty) {
                    // The trailing 2, 0 and 1 in these OpenDialogAction calls are the ids of the
                    // audio, subtitle and settings actions. Each call opens the dialog flag it gets.
                    audioActionSlot = OpenDialogAction(hideControlsJob, scope, controlsVisible, showAudioDialog, 2)
                    composer.l0(audioActionSlot)
                }
                ControlIconButton(audioIcon, "Audio Track", 0.0f, null, audioActionSlot as () -> Unit, composer, 48, 12)
                androidx.compose.foundation.layout.b.d(composer, androidx.compose.foundation.layout.z0.q(base, 4f))
                composer.s()
            } else {
                composer.b0(-1680120728)
                composer.s()
            }
            // The subtitles icon switches once selectedSubtitle holds a track, so the bar shows
            // whether a subtitle is active.
            val subtitleIcon = if (selectedSubtitle.value != null) com.google.firebase.b.E() else t1.Q()
            val subtitleScopeChanged = composer.h(scope)
            var subtitleActionSlot = composer.Q()
            if (subtitleScopeChanged || subtitleActionSlot == empty) {
                subtitleActionSlot = OpenDialogAction(hideControlsJob, scope, controlsVisible, showSubtitleDialog, 0)
                composer.l0(subtitleActionSlot)
            }
            ControlIconButton(subtitleIcon, "Subtitles", 0.0f, null, subtitleActionSlot as () -> Unit, composer, 48, 12)
            val spacing4 = 4f
            androidx.compose.foundation.layout.b.d(composer, androidx.compose.foundation.layout.z0.q(base, spacing4))
            val settingsIcon = coil3.svg.internal.a.H()
            val settingsScopeChanged = composer.h(scope)
            var settingsActionSlot = composer.Q()
            if (settingsScopeChanged || settingsActionSlot == empty) {
                settingsActionSlot = OpenDialogAction(hideControlsJob, scope, controlsVisible, showSettingsDialog, 1)
                composer.l0(settingsActionSlot)
            }
            ControlIconButton(settingsIcon, "Settings", 0.0f, null, settingsActionSlot as () -> Unit, composer, 48, 12)
            composer.r()
            composer.r()
            // Bottom bar: seek bar, time labels and playback buttons
            val bottomBackground = androidx.compose.foundation.s.e(
                androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.z0.f(base), androidx.compose.ui.c.E),
                com.google.android.material.shape.f.B(
                    androidx.room.s.y(
                        arrayOf(
                            androidx.compose.ui.graphics.r.a(androidx.compose.ui.graphics.y.o()),
                            androidx.compose.ui.graphics.r.a(androidx.compose.ui.graphics.r.c(0.8f, black))
                        )
                    )
                )
            )
            val spacing16 = 16f
            val bottomPadded = androidx.compose.foundation.layout.b.s(bottomBackground, spacing16, spacing40, spacing16, spacing16)
            // The bottom bar is a column: the seek bar, then the time row, a 12 gap and the button
            // row.
            val bottomPolicy = androidx.compose.foundation.layout.t.a(androidx.compose.foundation.layout.h.c, androidx.compose.ui.c.J, composer, 0)
            val bottomHash = androidx.compose.runtime.i.n(composer).hashCode()
            val bottomLocals = composer.A()
            val bottomNodeModifier = androidx.compose.ui.a.c(composer, bottomPadded)
            val bottomFactory = androidx.compose.ui.node.f.b()
            composer.e0()
            if (composer.E()) {
                composer.k(bottomFactory)
            } else {
                composer.o0()
            }
            androidx.compose.runtime.i.y(composer, bottomPolicy, androidx.compose.ui.node.f.d())
            androidx.compose.runtime.i.y(composer, bottomLocals, androidx.compose.ui.node.f.f())
            androidx.compose.runtime.i.p(composer, bottomHash, androidx.compose.ui.node.f.c())
            androidx.compose.runtime.i.u(composer, androidx.compose.ui.node.f.a())
            androidx.compose.runtime.i.y(composer, bottomNodeModifier, androidx.compose.ui.node.f.e())
            // position and total are read here for the seek bar; the time labels below read the
            // same two states again through formatTime.
            val position = currentPosition.g()
            val total = duration.g()
            val seekPlayerChanged = composer.h(player)
            var seekSlot = composer.Q()
            if (seekPlayerChanged || seekSlot == empty) {
                seekSlot = PlayerAction(player, 0)
                composer.l0(seekSlot)
            }
            val onSeek = seekSlot as (Long) -> Unit
            val interactScopeChanged = composer.h(scope)
            var interactSlot = composer.Q()
            if (interactScopeChanged || interactSlot == empty) {
                interactSlot = androidx.compose.foundation.gestures.g(hideControlsJob, scope, controlsVisible, 13)
                composer.l0(interactSlot)
            }
            // onSeek is PlayerAction(player, 0), and onInteraction is built from hideControlsJob,
            // scope and controlsVisible, the same three inputs relaunchJob takes. changed 0 leaves
            // every SeekBar field to its own check.
            SeekBar(position, total, onSeek, interactSlot as () -> Unit, composer, 0)
            val timeRowModifier = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.z0.f(base), spacing4, 0.0f, 2)
            val timeRowPolicy = androidx.compose.foundation.layout.u0.a(androidx.compose.foundation.layout.h.a(), androidx.compose.ui.c.G, composer, 6)
            val timeRowHash = androidx.compose.runtime.i.n(composer).hashCode()
            val timeRowLocals = composer.A()
            val timeRowNodeModifier = androidx.compose.ui.a.c(composer, timeRowModifier)
            val timeRowFactory = androidx.compose.ui.node.f.b()
            composer.e0()
            if (composer.E()) {
                composer.k(timeRowFactory)
            } else {
                composer.o0()
            }
            androidx.compose.runtime.i.y(composer, timeRowPolicy, androidx.compose.ui.node.f.d())
            androidx.compose.runtime.i.y(composer, timeRowLocals, androidx.compose.ui.node.f.f())
            androidx.compose.runtime.i.p(composer, timeRowHash, androidx.compose.ui.node.f.c())
            androidx.compose.runtime.i.u(composer, androidx.compose.ui.node.f.a())
            androidx.compose.runtime.i.y(composer, timeRowNodeModifier, androidx.compose.ui.node.f.e())
            // Elapsed and total time use the same size-14 style; for example 3725000 ms shows
            // 1:02:05 and 65000 ms shows 01:05.
            val positionText = formatTime(currentPosition.g())
            val positionFontSize = _COROUTINE.b.y(14)
            val timeWeight = androidx.compose.ui.text.font.k.C
            p3.b(
                positionText, null, androidx.compose.ui.graphics.y.p(), positionFontSize, timeWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                1597824, 0, 262058
            )
            val durationText = formatTime(duration.g())
            val durationFontSize = _COROUTINE.b.y(14)
            p3.b(
                durationText, null, androidx.compose.ui.graphics.y.p(), durationFontSize, timeWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                1597824, 0, 262058
            )
            composer.r()
            androidx.compose.foundation.layout.b.d(composer, androidx.compose.foundation.layout.z0.g(base, spacing12))
            val buttonRowModifier = androidx.compose.foundation.layout.z0.f(base)
            val buttonRowPolicy = androidx.compose.foundation.layout.u0.a(androidx.compose.foundation.layout.h.d, verticalCenter, composer, 54)
            val buttonRowHash = androidx.compose.runtime.i.n(composer).hashCode()
            val buttonRowLocals = composer.A()
            val buttonRowNodeModifier = androidx.compose.ui.a.c(composer, buttonRowModifier)
            val buttonRowFactory = androidx.compose.ui.node.f.b()
            composer.e0()
            if (composer.E()) {
                composer.k(buttonRowFactory)
            } else {
                composer.o0()
            }
            androidx.compose.runtime.i.y(composer, buttonRowPolicy, androidx.compose.ui.node.f.d())
            androidx.compose.runtime.i.y(composer, buttonRowLocals, androidx.compose.ui.node.f.f())
            androidx.compose.runtime.i.p(composer, buttonRowHash, androidx.compose.ui.node.f.c())
            androidx.compose.runtime.i.u(composer, androidx.compose.ui.node.f.a())
            androidx.compose.runtime.i.y(composer, buttonRowNodeModifier, androidx.compose.ui.node.f.e())
            // Rewind and forward both use SeekAction with the same inputs, told apart by the ids 0
            // and 1.
            val rewindIcon = PlayerIcons.replay()
            val sideButtonSize = 48f
            val rewindKeysChanged = composer.h(scope) or composer.h(player)
            var rewindSlot = composer.Q()
            if (rewindKeysChanged || rewindSlot == empty) {
                rewindSlot = SeekAction(player, hideControlsJob, scope, controlsVisible, 0)
                composer.l0(rewindSlot)
            }
            // changed 432 pre-marks the label and size fields, and defaults 8 leaves the requester
            // null; 48f is used as given because the size default bit 4 is not set.
            ControlIconButton(rewindIcon, "Rewind 30s", sideButtonSize, null, rewindSlot as () -> Unit, composer, 432, 8)
            val buttonGap = 36f
            androidx.compose.foundation.layout.b.d(composer, androidx.compose.foundation.layout.z0.q(base, buttonGap))
            // Icon and label both follow isPlaying, which the progress block receives; the play
            // handler receives isPlaying as well.
            val playIcon = if (isPlaying.value) IconSet.pause() else com.google.android.gms.dynamite.f.y()
            val playLabel = if (isPlaying.value) "Pause" else "Play"
            val playButtonSize = 56f
            val playKeysChanged = composer.h(scope) or composer.h(player)
            var playSlot = composer.Q()
            if (playKeysChanged || playSlot == empty) {
                playSlot = PlayPauseAction(player, hideControlsJob, scope, controlsVisible, isPlaying, 2)
                composer.l0(playSlot)
            }
            // defaults 0 means both the 56f size and playFocusRequester are used as passed; this
            // is the button the focus block can target through playFocusRequester.
            ControlIconButton(playIcon, playLabel, playButtonSize, playFocusRequester, playSlot as () -> Unit, composer, 3456, 0)
            androidx.compose.foundation.layout.b.d(composer, androidx.compose.foundation.layout.z0.q(base, buttonGap))
            val forwardIcon = android.support.v4.media.session.b.u()
            val forwardKeysChanged = composer.h(scope) or composer.h(player)
            var forwardSlot = composer.Q()
            if (forwardKeysChanged || forwardSlot == empty) {
                forwardSlot = SeekAction(player, hideControlsJob, scope, controlsVisible, 1)
                composer.l0(forwardSlot)
            }
            ControlIconButton(forwardIcon, "Forward 30s", sideButtonSize, null, forwardSlot as () -> Unit, composer, 432, 8)
            composer.r()
            composer.r()
            composer.s()
        } else {
            composer.b0(-199548308)
            composer.s()
        }
        composer.r()
        if (readAudioDialog(showAudioDialog)) {
            composer.b0(1793370228)
            val tracks = audioTracks.value
            val audioPlayerChanged = composer.h(player)
            var audioSelectSlot = composer.Q()
            if (audioPlayerChanged || audioSelectSlot == empty) {
                // The select handler captures player, audioTracks and showAudioDialog and is
                // rebuilt when the player changes; changed 384 supplies the field of the unchecked
                // onDismiss, as AudioTrackDialog's mask needs.
                audioSelectSlot = androidx.compose.animation.core.a(player, audioTracks, showAudioDialog, 18)
                composer.l0(audioSelectSlot)
            }
            val onAudioSelect = audioSelectSlot as (Any?) -> Unit
            var audioDismissSlot = composer.Q()
            if (audioDismissSlot == empty) {
                audioDismissSlot = androidx.compose.foundation.lazy.l(showAudioDialog, 17)
                composer.l0(audioDismissSlot)
            }
            AudioTrackDialog(tracks, onAudioSelect, audioDismissSlot as () -> Unit, composer, 384)
            composer.s()
        } else {
            composer.b0(1794156326)
            composer.s()
        }
        if (readSubtitleDialog(showSubtitleDialog)) {
            composer.b0(1794308598)
            val tracks = subtitleTracks.value
            val loading = readSubtitlesLoading(subtitlesLoading)
            val selected = selectedSubtitle.value
            // Four callbacks are prepared for the subtitle dialog: select (SubtitleSelectHandler),
            // off (SubtitleOffAction), pick a file (built from subtitlePicker) and dismiss; the
            // first two are rebuilt when player, scope, context or url change, and select also on
            // headers.
            val selectKeysChanged = composer.h(player) or composer.h(scope) or composer.h(context) or composer.h(headers) or (urlDirty == 4)
            var selectSlot = composer.Q()
            if (selectKeysChanged || selectSlot == empty) {
                val handler = SubtitleSelectHandler(
                    player, scope, selectedSubtitle, subtitleOffset, context, subtitleContent, url,
                    dataSourceFactory, headers, isHls, showSubtitleDialog
                )
                composer.l0(handler)
                selectSlot = handler
            }
            val onSubtitleSelect = selectSlot as (SubtitleTrack) -> Unit
            val offKeysChanged = composer.h(player) or composer.h(scope) or composer.h(context) or (urlDirty == 4)
            var offSlot = composer.Q()
            if (offKeysChanged || offSlot == empty) {
                val action = SubtitleOffAction(context, dataSourceFactory, selectedSubtitle, isHls, showSubtitleDialog, player, url, scope)
                composer.l0(action)
                offSlot = action
            }
            val onSubtitleOff = offSlot as () -> Unit
            val pickKeysChanged = composer.h(subtitlePicker) or composer.h(context)
            var pickSlot = composer.Q()
            if (pickKeysChanged || pickSlot == empty) {
                pickSlot = androidx.compose.foundation.gestures.g(subtitlePicker, context, showSubtitleDialog, 14)
                composer.l0(pickSlot)
            }
            val onPickFile = pickSlot as () -> Unit
            var subtitleDismissSlot = composer.Q()
            if (subtitleDismissSlot == empty) {
                subtitleDismissSlot = androidx.compose.foundation.lazy.l(showSubtitleDialog, 18)
                composer.l0(subtitleDismissSlot)
            }
            // 1572864 is 0x180000, which sets the 0x80000 bit that SubtitleMenu's idle value needs
            // for its unchecked onDismiss.
            SubtitleMenu(tracks, loading, selected, onSubtitleSelect, onSubtitleOff, onPickFile, subtitleDismissSlot as () -> Unit, composer, 1572864)
            composer.s()
        } else {
            composer.b0(1797183910)
            composer.s()
        }
        if (readSettingsDialog(showSettingsDialog)) {
            composer.b0(1797293123)
            // The dialog is given the local style states read through the read* helpers, not the
            // preference values, plus the current offset.
            val size = readSubtitleSize(subtitleSize)
            val textColor = readTextColor(subtitleTextColor)
            val backgroundColor = readBackgroundColor(subtitleBackgroundColor)
            val offset = readSubtitleOffset(subtitleOffset)
            val sizeKeysChanged = composer.h(scope) or composer.h(context)
            var sizeChangeSlot = composer.Q()
            if (sizeKeysChanged || sizeChangeSlot == empty) {
                // The size setter and the two ColorPreferenceSetter instances (ids 0 and 1) each
                // capture scope, context and the local state they belong to, and are rebuilt when
                // scope or context changes.
                sizeChangeSlot = androidx.compose.animation.core.a(scope, subtitleSize, context, 19)
                composer.l0(sizeChangeSlot)
            }
            val onSizeChange = sizeChangeSlot as (Float) -> Unit
            val textColorKeysChanged = composer.h(scope) or composer.h(context)
            var textColorChangeSlot = composer.Q()
            if (textColorKeysChanged || textColorChangeSlot == empty) {
                textColorChangeSlot = ColorPreferenceSetter(scope, subtitleTextColor, context, 0)
                composer.l0(textColorChangeSlot)
            }
            val onTextColorChange = textColorChangeSlot as (Int) -> Unit
            val backgroundKeysChanged = composer.h(scope) or composer.h(context)
            var backgroundChangeSlot = composer.Q()
            if (backgroundKeysChanged || backgroundChangeSlot == empty) {
                backgroundChangeSlot = ColorPreferenceSetter(scope, subtitleBackgroundColor, context, 1)
                composer.l0(backgroundChangeSlot)
            }
            val onBackgroundChange = backgroundChangeSlot as (Int) -> Unit
            val offsetKeysChanged = composer.h(scope) or composer.h(player) or composer.h(context) or (urlDirty == 4)
            var offsetChangeSlot = composer.Q()
            if (offsetKeysChanged || offsetChangeSlot == empty) {
                // The offset handler receives the most inputs of the four: subtitleTask,
                // subtitleOffset, selectedSubtitle, player, subtitleContent, context, url,
                // dataSourceFactory and isHls.
                val handler = SubtitleOffsetHandler(
                    subtitleTask, scope, subtitleOffset,
                    selectedSubtitle, player, subtitleContent, context, url, dataSourceFactory, isHls
                )
                composer.l0(handler)
                offsetChangeSlot = handler
            }
            val onOffsetChange = offsetChangeSlot as (Long) -> Unit
            var settingsDismissSlot = composer.Q()
            if (settingsDismissSlot == empty) {
                settingsDismissSlot = androidx.compose.foundation.lazy.l(showSettingsDialog, 19)
                composer.l0(settingsDismissSlot)
            }
            // 100663296 is 0x6000000, which sets the bits 0x2000000 and 0x4000000 in the onDismiss
            // field; SettingsMenu's idle value needs 0x2000000 because onDismiss is never checked
            // there.
            SettingsMenu(
                size, textColor, backgroundColor, offset, onSizeChange, onTextColorChange, onBackgroundChange, onOffsetChange,
                settingsDismissSlot as () -> Unit, composer, 100663296
            )
            composer.s()
        } else {
            composer.b0(1798833606)
            composer.s()
        }
    } else {
        composer.W()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // The restart lambda receives all nine arguments and the raw changed value, and is passed
        // to restartScope.e rather than assigned to d.
        restartScope.e(PlayerScreenRecompose(url, title, headers, contentType, contentId, season, episode, historyKey, onBack, changed))
    }
}

/**
 * Each read* helper returns the current value of one state; PlayerScreen calls them where a branch
 * or an effect key depends on that state.
 */
fun readControlsVisible(state: z0<Boolean>): Boolean {
    return state.value
}

fun readBuffering(state: z0<Boolean>): Boolean {
    return state.value
}

fun readResumeDialog(state: z0<Boolean>): Boolean {
    return state.value
}

fun readAudioDialog(state: z0<Boolean>): Boolean {
    return state.value
}

fun readSubtitlesLoading(state: z0<Boolean>): Boolean {
    return state.value
}

fun readSubtitleDialog(state: z0<Boolean>): Boolean {
    return state.value
}

fun readSubtitleSize(state: e1): Float {
    return state.g()
}

fun readTextColor(state: androidx.compose.runtime.f1): Int {
    return state.g()
}

fun readBackgroundColor(state: androidx.compose.runtime.f1): Int {
    return state.g()
}

fun readSubtitleOffset(state: g1): Long {
    return state.g()
}

fun readSettingsDialog(state: z0<Boolean>): Boolean {
    return state.value
}

fun readFlag(state: z0<Boolean>): Boolean {
    return state.value
}

// Cancels the pending auto-hide job and schedules a new one
fun relaunchJob(jobState: z0<Job?>, coroutineScope: CoroutineScope, controlsVisible: z0<Boolean>) {
    // Cancelling first stops an older auto-hide job from running out before the new one's delay
    // ends.
    jobState.value?.cancel()
    // Storing the new Job back into jobState is what lets the next call, or any other holder of
    // hideControlsJob, cancel it.
    jobState.value = coroutineScope.launch(block = DelayedFlagReset(controlsVisible, null, 2))
}

/**
 * Seek bar 32 high: a 4-high track drawn by SeekBarTrackDrawer and a round thumb placed at the end
 * of a box as wide as the shown fraction. The pointer handler and the key handler both receive
 * onSeek and onInteraction; the key handler also gets isDragging and dragProgress, which the drag
 * block is keyed on.
 */
fun SeekBar(
    currentPosition: Long,
    duration: Long,
    onSeek: (Long) -> Unit,
    onInteraction: () -> Unit,
    composer: androidx.compose.runtime.s,
    changed: Int
) {
    composer.c0(-1086581549)
    // Fields: currentPosition in 0xe, duration in 0x70, onSeek in 0x380 and onInteraction in
    // 0x1c00.
    val dirty = changed or (if (composer.e(currentPosition)) 4 else 2) or (if (composer.e(duration)) 32 else 16) or
        (if (composer.h(onSeek)) 256 else 128) or (if (composer.h(onInteraction)) 2048 else 1024)
    // Mask 0x493 and idle value 1170 = 2 + 16 + 128 + 1024, over bit 0 and the low bits of the
    // four fields.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val progress: Float
        // Fraction played, clamped to 0..1; a zero or negative duration gives 0 instead of
        // dividing. Example: 30000 of 120000 ms gives 0.25, and a position past the end such as
        // 130000 is held at 1.
        if (duration > 0L) {
            progress = (currentPosition.toFloat() / duration).coerceIn(0.0f, 1.0f)
        } else {
            progress = 0.0f
        }
        var draggingSlot = composer.Q()
        val empty = androidx.compose.runtime.n.a
        if (draggingSlot == empty) {
            draggingSlot = androidx.compose.runtime.i.s(false)
            composer.l0(draggingSlot)
        }
        val isDragging = draggingSlot as z0<Boolean>
        var dragProgressSlot = composer.Q()
        if (dragProgressSlot == empty) {
            dragProgressSlot = e1(0.0f)
            composer.l0(dragProgressSlot)
        }
        val dragProgress = dragProgressSlot as e1
        val shownProgress: Float
        // While dragging, the bar shows dragProgress instead of the player's fraction, so position
        // updates from PlayerScreen do not move the thumb during a drag.
        if (isDragging.value) {
            shownProgress = dragProgress.g()
        } else {
            shownProgress = progress
        }
        val draggingKey = isDragging.value
        val dragProgressKey = dragProgress.g()
        val durationDirty = dirty and 0x70
        val seekDirty = dirty and 0x380
        val dragKeysChanged = (durationDirty == 32) or (seekDirty == 256)
        var dragEffectSlot = composer.Q()
        if (dragKeysChanged || dragEffectSlot == empty) {
            dragEffectSlot = androidx.compose.foundation.d(duration, onSeek, isDragging, dragProgress, null)
            composer.l0(dragEffectSlot)
        }
        // The drag block is keyed on both the dragging flag and the drag fraction, so a change in
        // either gives it new keys; it is rebuilt when duration or onSeek takes its first branch
        // and receives them with isDragging and dragProgress.
        androidx.compose.runtime.k0.d(draggingKey, dragProgressKey, dragEffectSlot as suspend CoroutineScope.() -> Unit, composer)
        val cachedSource = composer.Q()
        val interactionSource = (if (cachedSource == empty)
            androidx.privacysandbox.ads.adservices.java.internal.a.g(composer) else cachedSource) as androidx.compose.foundation.interaction.k
        val isFocused = _COROUTINE.a.j(interactionSource, composer, 6)
        // trackColor is taken from the starting r.c value before the focus test, so focus changes
        // the thumb colour to the accent but leaves the track colour alone.
        var thumbColor = androidx.compose.ui.graphics.r.c
        val trackColor = androidx.compose.ui.graphics.r.c(0.3f, thumbColor)
        val accent = ThemeColors.accent
        if (isFocused.value) {
            thumbColor = accent
        }
        val base = androidx.compose.ui.o.b
        val fillWidth = androidx.compose.foundation.layout.z0.e(base, 1.0f)
        val barHeight = 32f
        val sized = androidx.compose.foundation.layout.z0.g(fillWidth, barHeight)
        val interactionDirty = dirty and 0x1c00
        val pointerKeysChanged = (durationDirty == 32) or (seekDirty == 256) or (interactionDirty == 2048)
        var pointerSlot = composer.Q()
        if (pointerKeysChanged || pointerSlot == empty) {
            pointerSlot = SeekBarPointerHandler(duration, onSeek, onInteraction)
            composer.l0(pointerSlot)
        }
        // The pointer handler is keyed on duration and rebuilt when duration, onSeek or
        // onInteraction takes its first branch.
        val pointerModifier = androidx.compose.ui.input.pointer.f0.a(sized, duration, pointerSlot as PointerInputEventHandler)
        val outerPolicy = androidx.compose.foundation.layout.p.d(androidx.compose.ui.c.B, false)
        val outerHash = composer.T.hashCode()
        val outerLocals = composer.l()
        val outerModifier = androidx.compose.ui.a.c(composer, pointerModifier)
        val nodeFactory = androidx.compose.ui.node.f.b()
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.f.d()
        androidx.compose.runtime.i.y(composer, outerPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.f.f()
        androidx.compose.runtime.i.y(composer, outerLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.f.c()
        androidx.compose.runtime.i.p(composer, outerHash, setKeyHash)
        val applyKeyHash = androidx.compose.ui.node.f.a()
        androidx.compose.runtime.i.u(composer, applyKeyHash)
        val setModifier = androidx.compose.ui.node.f.e()
        androidx.compose.runtime.i.y(composer, outerModifier, setModifier)
        val trackModifier = androidx.compose.foundation.layout.z0.g(androidx.compose.foundation.layout.z0.e(base, 1.0f), 4f)
        val progressChanged = composer.c(shownProgress)
        var drawSlot = composer.Q()
        if (progressChanged || drawSlot == empty) {
            // The drawer captures shownProgress, so it is rebuilt whenever the shown fraction
            // changes; trackColor and accent are already fixed by this point.
            drawSlot = SeekBarTrackDrawer(shownProgress, trackColor, accent)
            composer.l0(drawSlot)
        }
        androidx.compose.foundation.s.b(trackModifier, drawSlot as Function1<Any?, Unit>, composer, 6)
        // The thumb grows from 16 to 18 when focused, and focus also switches its 2-wide ring from
        // r.f to ThemeColors.focusBorder.
        val thumbSize = if (isFocused.value) 18f else 16f
        val thumbAreaModifier = androidx.compose.foundation.layout.z0.g(androidx.compose.foundation.layout.z0.e(base, 1.0f), barHeight)
        val thumbAreaPolicy = androidx.compose.foundation.layout.p.d(androidx.compose.ui.c.e, false)
        val thumbAreaHash = composer.T.hashCode()
        val thumbAreaLocals = composer.l()
        val thumbAreaNodeModifier = androidx.compose.ui.a.c(composer, thumbAreaModifier)
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.i.y(composer, thumbAreaPolicy, setMeasurePolicy)
        androidx.compose.runtime.i.y(composer, thumbAreaLocals, setLocals)
        androidx.privacysandbox.ads.adservices.java.internal.a.z(thumbAreaHash, composer, setKeyHash, composer, applyKeyHash)
        androidx.compose.runtime.i.y(composer, thumbAreaNodeModifier, setModifier)
        composer.j(j1.h)
        // The thumb sits at the end of a box as wide as the shown progress, at least 1%
        val progressModifier = androidx.compose.foundation.layout.z0.g(
            androidx.compose.foundation.layout.z0.e(
                androidx.compose.foundation.layout.b.n(0f),
                if (!(shownProgress < 0.01f)) shownProgress else 0.01f
            ), barHeight
        )
        val progressPolicy = androidx.compose.foundation.layout.p.d(androidx.compose.ui.c.C, false)
        val progressHash = composer.T.hashCode()
        val progressLocals = composer.l()
        val progressNodeModifier = androidx.compose.ui.a.c(composer, progressModifier)
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.i.y(composer, progressPolicy, setMeasurePolicy)
        androidx.compose.runtime.i.y(composer, progressLocals, setLocals)
        androidx.privacysandbox.ads.adservices.java.internal.a.z(progressHash, composer, setKeyHash, composer, applyKeyHash)
        androidx.compose.runtime.i.y(composer, progressNodeModifier, setModifier)
        val thumbSized = androidx.compose.foundation.layout.z0.m(base, thumbSize)
        val circle = androidx.compose.foundation.shape.e.a
        val thumbModifier = androidx.compose.foundation.s.o(
            androidx.compose.foundation.s.h(
                androidx.compose.foundation.s.f(thumbSized, thumbColor, circle), 2f,
                if (isFocused.value) ThemeColors.focusBorder else androidx.compose.ui.graphics.r.f, circle
            ), interactionSource, 1
        )
        // The key handler captures progress, the player's fraction rather than shownProgress, and
        // is rebuilt when that value, onInteraction, duration or onSeek change; it also receives
        // isDragging and dragProgress, the states that switch the bar to showing dragProgress.
        val keyHandlerKeysChanged = composer.c(progress) or (interactionDirty == 2048) or (durationDirty == 32) or (seekDirty == 256)
        var keyHandlerSlot = composer.Q()
        if (keyHandlerKeysChanged || keyHandlerSlot == empty) {
            val handler = SeekBarKeyHandler(onInteraction, progress, duration, onSeek, isDragging, dragProgress)
            composer.l0(handler)
            keyHandlerSlot = handler
        }
        // The thumb is an empty node whose modifier carries the fill, the ring, the s.o layer with
        // the shared interaction source and the key handler.
        androidx.compose.foundation.layout.p.a(
            androidx.compose.ui.input.key.c.e(thumbModifier, keyHandlerSlot as Function1<Any?, Boolean>), composer, 0
        )
        composer.p(true)
        composer.p(true)
        composer.p(true)
    } else {
        composer.W()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = SeekBarRecompose(currentPosition, duration, onSeek, onInteraction, changed)
    }
}

/**
 * Subtitle style dialog: builds the two fixed colour lists and passes them, the current values and
 * the four change callbacks to SubtitleStyleDialogContent as the dialog body. It holds no state of
 * its own; changes leave through the callbacks, and the current values come back in as arguments
 * on PlayerScreen's next pass.
 */
fun SettingsMenu(
    subtitleSize: Float,
    textColor: Int,
    backgroundColor: Int,
    subtitleOffset: Long,
    onSizeChange: (Float) -> Unit,
    onTextColorChange: (Int) -> Unit,
    onBackgroundChange: (Int) -> Unit,
    onOffsetChange: (Long) -> Unit,
    onDismiss: () -> Unit,
    composer: androidx.compose.runtime.s,
    changed: Int
) {
    composer.c0(2107898366)
    // Eight fields are checked, from subtitleSize in 0xe to onOffsetChange in 0x1c00000;
    // onDismiss's field 0xe000000 is left to changed.
    val dirty = changed or (if (composer.c(subtitleSize)) 4 else 2) or (if (composer.d(textColor)) 32 else 16) or
        (if (composer.d(backgroundColor)) 256 else 128) or (if (composer.e(subtitleOffset)) 2048 else 1024) or
        (if (composer.h(onSizeChange)) 16384 else 8192) or (if (composer.h(onTextColorChange)) 131072 else 65536) or
        (if (composer.h(onBackgroundChange)) 1048576 else 524288) or (if (composer.h(onOffsetChange)) 8388608 else 4194304)
    // The idle value 38347922 includes 0x2000000, which no check here sets; it has to come from
    // the caller's changed, such as PlayerScreen's 100663296.
    if (composer.T(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        // Values are packed ARGB ints as android.graphics.Color uses. "White" matches
        // PlayerScreen's default text colour.
        val textColors = androidx.room.s.y(
            arrayOf(
                Pair(Color.WHITE, "White"),
                Pair(Color.YELLOW, "Yellow"),
                Pair(Color.GREEN, "Green"),
                Pair(Color.CYAN, "Cyan"),
                Pair(Color.RED, "Red"),
                Pair(Color.MAGENTA, "Magenta")
            )
        )
        // Background options; the first equals PlayerScreen's fallback background. Example: "Dark
        // Gray" is argb(160, 50, 50, 50), with alpha 160 against Semi-Black's 128, and "None" is
        // 0, a colour with zero alpha.
        val backgroundColors = androidx.room.s.y(
            arrayOf(
                Pair(Color.argb(128, 0, 0, 0), "Semi-Black"),
                Pair(Color.argb(255, 0, 0, 0), "Black"),
                Pair(0, "None"),
                Pair(Color.argb(160, 50, 50, 50), "Dark Gray")
            )
        )
        coil3.network.g.a(
            onDismiss, androidx.compose.ui.window.w(3, false, false),
            androidx.compose.runtime.internal.v.c(
                -1518373739,
                SubtitleStyleDialogContent(
                    onDismiss, onSizeChange, subtitleSize, textColors, textColor, onTextColorChange, backgroundColors,
                    backgroundColor, onBackgroundChange, onOffsetChange, subtitleOffset
                ), composer
            ), composer,
            438, 0
        )
    } else {
        composer.W()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = SubtitleStyleDialogRecompose(
            subtitleSize, textColor, backgroundColor, subtitleOffset, onSizeChange, onTextColorChange,
            onBackgroundChange, onOffsetChange, onDismiss, changed
        )
    }
}

/**
 * Subtitle track dialog: passes isLoading, selectedTrack, the track list and the select, disable
 * and pick-file callbacks to SubtitleDialogContent, which forms the body. onDismiss is both the
 * dialog's own dismiss argument and one of the body's inputs.
 */
fun SubtitleMenu(
    tracks: List<*>,
    isLoading: Boolean,
    selectedTrack: SubtitleTrack?,
    onSelect: (SubtitleTrack) -> Unit,
    onDisable: () -> Unit,
    onPickFile: () -> Unit,
    onDismiss: () -> Unit,
    composer: androidx.compose.runtime.s,
    changed: Int
) {
    composer.c0(117735788)
    val dirty = changed or (if (composer.h(tracks)) 4 else 2) or (if (composer.g(isLoading)) 32 else 16) or
        (if (composer.f(selectedTrack)) 256 else 128) or (if (composer.h(onSelect)) 2048 else 1024) or
        (if (composer.h(onDisable)) 16384 else 8192) or (if (composer.h(onPickFile)) 131072 else 65536)
    // Mask 0x92493 and idle value 599186 = 0x92492: the low bits of the six checked fields plus
    // 0x80000 for onDismiss, which only changed can supply.
    if (composer.T(dirty and 1, (0x92493 and dirty) != 599186)) {
        coil3.network.g.a(
            onDismiss, androidx.compose.ui.window.w(3, false, false),
            androidx.compose.runtime.internal.v.c(
                1088022069,
                SubtitleDialogContent(isLoading, selectedTrack, onDisable, tracks, onSelect, onPickFile, onDismiss), composer
            ), composer, 438, 0
        )
    } else {
        composer.W()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // The restart lambda uses the eight-argument form of SubtitleDialogContent, which takes
        // the raw changed value.
        restartScope.d = SubtitleDialogContent(tracks, isLoading, selectedTrack, onSelect, onDisable, onPickFile, onDismiss, changed)
    }
}

/**
 * Selectable row with an icon, a title, an optional second line and an "Active" check when
 * selected. As in PlayerMenuItem, focus sets the border colour and selected sets the background,
 * icon tint, title colour and weight; isExternal picks between two leading icons.
 */
fun SettingsItem(
    title: String,
    subtitle: String?,
    isExternal: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.s,
    changed: Int,
    defaults: Int
) {
    var external = isExternal
    composer.c0(1971106406)
    val dirtyTitle: Int
    // title is compared only when changed leaves its field empty; otherwise changed's own bits for
    // that field are kept.
    if ((changed and 6) == 0) {
        dirtyTitle = changed or (if (composer.f(title)) 4 else 2)
    } else {
        dirtyTitle = changed
    }
    // defaults bit 1 (2) means subtitle was not given. Its field is then fixed at 0x30, and
    // secondaryText becomes null in the body.
    val subtitleDefault = defaults and 2
    val dirtySubtitle: Int
    var secondaryText: String?
    if (subtitleDefault != 0) {
        dirtySubtitle = dirtyTitle or 0x30
        // secondaryText keeps the passed value for now; for a defaulted subtitle it is set to null
        // inside the body, and the restart lambda then receives that null.
        secondaryText = subtitle
    } else {
        secondaryText = subtitle
        dirtySubtitle = dirtyTitle or (if (composer.f(subtitle)) 32 else 16)
    }
    // defaults bit 2 (4) means isExternal was not given. It is then treated as false, which picks
    // the non-external icon.
    val externalDefault = defaults and 4
    val dirtyExternal: Int
    if (externalDefault != 0) {
        dirtyExternal = dirtySubtitle or 0x180
    } else {
        dirtyExternal = dirtySubtitle or (if (composer.g(external)) 256 else 128)
    }
    // Mask 0x2493 and idle value 9362 cover bit 0 and the low bits of title, subtitle, isExternal,
    // selected and onClick.
    val dirty = dirtyExternal or (if (composer.g(selected)) 2048 else 1024) or (if (composer.h(onClick)) 16384 else 8192)
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        secondaryText = if (subtitleDefault != 0) null else secondaryText
        if (externalDefault != 0) {
            external = false
        }
        val cachedSource = composer.Q()
        val interactionSource = (if (cachedSource == androidx.compose.runtime.n.a)
            androidx.privacysandbox.ads.adservices.java.internal.a.g(composer) else cachedSource) as androidx.compose.foundation.interaction.k
        val isFocused = _COROUTINE.a.j(interactionSource, composer, 6)
        val base = androidx.compose.ui.o.b
        val fillWidth = androidx.compose.foundation.layout.z0.e(base, 1.0f)
        val borderWidth = 2f
        val borderColor = if (isFocused.value) ThemeColors.focusBorder else androidx.compose.ui.graphics.r.f
        val corner = 8f
        val background = androidx.compose.foundation.s.f(
            androidx.compose.foundation.s.o(
                androidx.compose.foundation.s.j(
                    androidx.compose.foundation.s.h(fillWidth, borderWidth, borderColor, androidx.compose.foundation.shape.e.a(corner)),
                    interactionSource, null, false, null, onClick, 28
                ), interactionSource, 1
            ),
            if (selected) androidx.compose.ui.graphics.r.c(0.2f, ThemeColors.accent) else androidx.compose.ui.graphics.r.f,
            androidx.compose.foundation.shape.e.a(corner)
        )
        val spacing = 12f
        val padded = androidx.compose.foundation.layout.b.q(background, 16f, spacing)
        val verticalCenter = androidx.compose.ui.c.H
        val rowPolicy = androidx.compose.foundation.layout.u0.a(androidx.compose.foundation.layout.h.a, verticalCenter, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowModifier = androidx.compose.ui.a.c(composer, padded)
        val nodeFactory = androidx.compose.ui.node.f.b()
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.f.d()
        androidx.compose.runtime.i.y(composer, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.f.f()
        androidx.compose.runtime.i.y(composer, rowLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.f.c()
        androidx.compose.runtime.i.p(composer, rowHash, setKeyHash)
        val applyKeyHash = androidx.compose.ui.node.f.a()
        androidx.compose.runtime.i.u(composer, applyKeyHash)
        val setModifier = androidx.compose.ui.node.f.e()
        androidx.compose.runtime.i.y(composer, rowModifier, setModifier)
        // external picks b.t() and the non-external case picks b.E(), the same icon PlayerScreen
        // shows for an active subtitle.
        val icon = if (external) _COROUTINE.b.t() else com.google.firebase.b.E()
        val iconTint: Long
        if (selected) {
            iconTint = ThemeColors.accent
        } else {
            iconTint = androidx.compose.ui.graphics.r.c(0.6f, androidx.compose.ui.graphics.r.c)
        }
        val iconSize = 20f
        androidx.compose.material3.f1.b(icon, null, androidx.compose.foundation.layout.z0.m(base, iconSize), iconTint, composer, 432, 0)
        androidx.compose.foundation.layout.b.d(composer, androidx.compose.foundation.layout.z0.q(base, spacing))
        if (!(1.0f > 0.0)) {
            androidx.compose.foundation.layout.internal.a.a("invalid weight; must be greater than zero")
        }
        val weight = androidx.compose.foundation.layout.h0(1.0f, true)
        // The title and the optional second line stack in a column given the 1.0 weight, so they
        // share one slot between the icon and the check.
        val columnPolicy = androidx.compose.foundation.layout.t.a(androidx.compose.foundation.layout.h.c, androidx.compose.ui.c.J, composer, 0)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnModifier = androidx.compose.ui.a.c(composer, weight)
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.i.y(composer, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.i.y(composer, columnLocals, setLocals)
        androidx.privacysandbox.ads.adservices.java.internal.a.z(columnHash, composer, setKeyHash, composer, applyKeyHash)
        androidx.compose.runtime.i.y(composer, columnModifier, setModifier)
        p3.b(
            title, null, if (selected) ThemeColors.accent else androidx.compose.ui.graphics.r.c, _COROUTINE.b.y(14),
            if (selected) androidx.compose.ui.text.font.k.C else androidx.compose.ui.text.font.k.z, 0L, null, 0L, 2, false,
            1, 0, null, composer, (dirty and 0xe) or 0x6000, 24960, 241578
        )
        // The second line appears only for non-null secondaryText, in size-11 text at factor 0.5;
        // its field (0x70) is shifted down 3 into 0xe for p3.b. Example: a defaulted subtitle
        // (defaults bit 2) hides the line even when a value was passed.
        if (secondaryText != null) {
            composer.b0(632957173)
            p3.b(
                secondaryText, null, androidx.compose.ui.graphics.r.c(0.5f, androidx.compose.ui.graphics.r.c),
                _COROUTINE.b.y(11), null, 0L, null, 0L, 2, false, 1, 0, null, composer, (0xe and (dirty shr 3)) or 0x6180, 24960,
                241642
            )
            composer.p(false)
        } else {
            composer.b0(633198818)
            composer.p(false)
        }
        composer.p(true)
        if (selected) {
            composer.b0(1285281266)
            val checkIcon = IconSet.check()
            androidx.compose.material3.f1.b(
                checkIcon, "Active", androidx.compose.foundation.layout.z0.m(base, iconSize), ThemeColors.accent, composer, 3504, 0
            )
            composer.p(false)
        } else {
            composer.b0(1285450712)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.W()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = i3(title, secondaryText, external, selected, onClick, changed, defaults)
    }
}

/**
 * Maps a language tag to a Windows single-byte charset by its first two letters, lowercased first.
 * Example: "RU" and "ru-RU" both give windows-1251, while "pt-BR" and "zh" fall through to
 * windows-1252.
 */
fun getCharsetForLanguage(language: String): Charset {
    // Legacy Windows code pages for languages whose subtitles often are not UTF-8
    val code = language.lowercase().take(2)
    // Only the two-letter prefix counts: a three-letter code such as "srp" is cut to "sr" and
    // lands on windows-1251, and a one-letter input is compared as is and takes the else branch.
    return when (code) {
        "ru", "uk", "bg", "sr", "mk", "be" -> Charset.forName("windows-1251")
        "tr" -> Charset.forName("windows-1254")
        "el" -> Charset.forName("windows-1253")
        "he" -> Charset.forName("windows-1255")
        "ar" -> Charset.forName("windows-1256")
        "th" -> Charset.forName("windows-874")
        "cs", "sk", "pl", "hu", "hr", "ro", "sl", "sq" -> Charset.forName("windows-1250")
        "vi" -> Charset.forName("windows-1258")
        else -> Charset.forName("windows-1252") // Western European
    }
}

/**
 * Puts one subtitle track into playback by rebuilding the media source: prepareSubtitleFile turns
 * the track (downloading it when content is null) into a SubtitleConfiguration, createMediaSource
 * wraps url and that configuration into a source, and the player receives the source followed by
 * new track selection parameters that carry the track's language. Each failed step logs a warning
 * and returns before the player is touched.
 */
suspend fun applySubtitleToPlayer(
    context: Context,
    player: ExoPlayer,
    url: String,
    isHls: Boolean,
    dataSourceFactory: androidx.media3.datasource.l?,
    track: SubtitleTrack,
    mimeType: String? = null,
    content: String? = null,
    headers: Map<String, String>? = null
) {
    // This check runs before any download, so a missing factory means the subtitle is never
    // fetched.
    if (dataSourceFactory == null) {
        Logger.warn("CinemaHQ-Player", "Cannot apply subtitle: dataSourceFactory is null")
        return
    }

    // A non-null content skips the download; headers are used only for that download.
    val configuration = prepareSubtitleFile(context, track, content, headers)
    if (configuration == null) {
        Logger.warn("CinemaHQ-Player", "Failed to prepare subtitle configuration")
        return
    }

    // With mimeType null, createMediaSource chooses from isHls and the url; a caller's non-empty
    // mimeType is used only when neither of those applies.
    val mediaSource = createMediaSource(url, isHls, dataSourceFactory, configuration, mimeType)

    val exoPlayer = player as androidx.media3.exoplayer.c0
    exoPlayer.K(mediaSource)
    exoPlayer.C()
    exoPlayer.M(true)

    // The parameters are built from exoPlayer.t(); the only arguments added are the text track
    // type with false and track.language, the same language prepareSubtitleFile sets on the
    // configuration, so the two match.
    val parametersBuilder = androidx.media3.exoplayer.trackselection.j(exoPlayer.t())
    parametersBuilder.i(androidx.media3.common.C.TRACK_TYPE_TEXT, false)
    parametersBuilder.f(track.language)
    exoPlayer.O(parametersBuilder.a())
    Logger.debug("CinemaHQ-Player", "Subtitle applied via DefaultMediaSourceFactory")
}

/**
 * Builds a MediaItem for url with at most one subtitle configuration and a chosen MIME type, then
 * wraps it with HlsMediaSource.Factory when isHls is true and with source.r over extractor.l
 * otherwise; both use the given dataSourceFactory.
 */
fun createMediaSource(
    url: String,
    isHls: Boolean,
    dataSourceFactory: androidx.media3.datasource.l,
    subtitleConfig: MediaItem.SubtitleConfiguration?,
    mimeType: String?
): androidx.media3.exoplayer.source.a {
    val clippingBuilder = androidx.media3.common.u()
    androidx.media3.common.f1()
    val streamKeys = Collections.EMPTY_LIST
    val noSubtitles = com.google.common.collect.b1.B
    val liveBuilder = androidx.media3.common.x()
    val requestMetadata = androidx.media3.common.a0.a
    var mimeTypeOverride: String? = null
    val uri: Uri? = Uri.parse(url)
    val isVixsrc = url.contains("vixsrc.to", ignoreCase = true)
    // The MIME choice takes the first match: HLS, then the isVixsrc url test, then a non-empty
    // mimeType, else null. Example: an HLS url that also passes isVixsrc gets
    // application/x-mpegURL, and a non-HLS one gets video/mp4 even when mimeType is "video/webm".
    if (isHls) {
        mimeTypeOverride = "application/x-mpegURL"
    } else if (isVixsrc) {
        mimeTypeOverride = "video/mp4"
    } else if (mimeType != null && mimeType.length != 0) {
        mimeTypeOverride = mimeType
    }
    // With a configuration the subtitle list holds just that entry; without one it is the empty
    // list noSubtitles.
    val subtitles = if (subtitleConfig != null) com.google.common.collect.h0.p(androidx.room.s.x(subtitleConfig)) else noSubtitles
    val localConfiguration = if (uri != null)
        // The local configuration carries uri, the chosen MIME override, the empty stream keys and
        // the subtitle list, with C.TIME_UNSET as its last argument.
        androidx.media3.common.z(uri, mimeTypeOverride, null, streamKeys, subtitles, androidx.media3.common.C.TIME_UNSET) else null
    val mediaItem = androidx.media3.common.e0(
        "", androidx.media3.common.w(clippingBuilder), localConfiguration,
        androidx.media3.common.y(liveBuilder), androidx.media3.common.h0.B, requestMetadata
    )
    // The HLS factory has k set to false, and for urls that pass the isVixsrc test its b is set to
    // VixsrcHlsOverride; other HLS urls keep the factory's own value.
    if (isHls) {
        val factory = HlsMediaSource.Factory(dataSourceFactory)
        factory.k = false
        if (isVixsrc) {
            factory.b = VixsrcHlsOverride()
        }
        return factory.d(mediaItem)
    }
    return androidx.media3.exoplayer.source.r(dataSourceFactory, androidx.media3.extractor.l()).d(mediaItem)
}

/**
 * Formats milliseconds as h:mm:ss when there is at least one hour and mm:ss otherwise, dropping
 * the leftover milliseconds; hours are not capped. Examples: 3725000 gives 1:02:05, 65999 gives
 * 01:05, 0 gives 00:00 and 360000000 gives 100:00:00. Locale.US keeps the digits ASCII whatever
 * the device locale.
 */
fun formatTime(ms: Long): String {
    val totalSeconds = ms / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        "%d:%02d:%02d".format(Locale.US, hours, minutes, seconds)
    } else {
        "%02d:%02d".format(Locale.US, minutes, seconds)
    }
}

/**
 * Turns a subtitle track into a SubtitleConfiguration backed by a cache file: gets the text (the
 * given content, or a download on the IO dispatcher), picks the MIME type from the track url,
 * writes the text to active_subtitle.<ext> in the cache dir and builds the configuration with the
 * track's language and label. Returns null when no text is available or the write fails.
 */
suspend fun prepareSubtitleFile(
    context: Context,
    track: SubtitleTrack,
    content: String?,
    headers: Map<String, String>?
): MediaItem.SubtitleConfiguration? {
    var subContent = content
    if (subContent == null) {
        // The download runs on Dispatchers.IO through SubtitleDownloadLambda with the track,
        // context and headers; a null result falls through to the check below.
        subContent = withContext(
            Dispatchers.IO,
            SubtitleDownloadLambda(track, context, headers, null, 2)
        )
    }
    if (subContent == null) {
        return null
    }

    val lowerUrl = track.url.lowercase()
    // The checks run in order and the first match wins, so a url containing .srt anywhere counts
    // as SubRip even if it also mentions vtt. Example: .../en.vtt gives text/vtt and .../en.ass
    // gives text/x-ssa, but .../en.ass?x=1 matches none of the end tests and defaults to
    // application/x-subrip.
    val mime = when {
        lowerUrl.endsWith(".srt") || lowerUrl.contains(".srt") -> "application/x-subrip"
        lowerUrl.endsWith(".vtt") || lowerUrl.contains(".vtt") || lowerUrl.contains("webvtt") -> "text/vtt"
        lowerUrl.endsWith(".ssa") || lowerUrl.endsWith(".ass") -> "text/x-ssa"
        lowerUrl.endsWith(".ttml") || lowerUrl.endsWith(".xml") -> "application/ttml+xml"
        else -> "application/x-subrip"
    }

    // The extension follows the MIME type, so .ssa and .ass both become ass, .xml becomes ttml,
    // and any unmatched url gets srt.
    val ext = when (mime) {
        "text/vtt" -> "vtt"
        "text/x-ssa" -> "ass"
        "application/ttml+xml" -> "ttml"
        else -> "srt"
    }

    // The file name is fixed per extension, so each call overwrites the previous file of the same
    // format in the cache dir.
    val file = File(context.cacheDir, "active_subtitle.$ext")
    try {
        // writeText writes UTF-8 by default, whatever charset the text was read in.
        withContext(Dispatchers.IO) { file.writeText(subContent) }
    } catch (e: Exception) {
        Logger.error("CinemaHQ-Player", "Failed to write transcoded subtitle to temp file", e)
        return null
    }

    // setSelectionFlags(1) passes Media3's C.SELECTION_FLAG_DEFAULT, marking this text track as a
    // default track; language and label come straight from the track.
    return MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(file))
        .setMimeType(mime)
        .setLanguage(track.language)
        .setLabel(track.label)
        .setSelectionFlags(1)
        .build()
}
