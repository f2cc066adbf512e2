package app.wallpaper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.compose
import theme.IconComposables
import theme.IconKind
import theme.Palette
import theme.Typography

/*
 * The time picker's columns (TimePickerColumn): each shows a few options around the selected one, from one of the
 * ranges below; OK on an option picks it.
 */

/** Hours and minutes of a time (0 = none). */
@JvmField val ClockRange: IntProgression = 0..59

/** A duration in seconds, shown as m:ss, in steps of 15 s up to 10 minutes (0 = none). */
@JvmField val SecondsRange: IntProgression = 0..600 step 15

/** A plain count (0 = off). */
@JvmField val NumberRange: IntProgression = 0..99

/** How many options a column shows. */
private const val VISIBLE_OPTIONS = 5

/**
 * The options a column shows: [VISIBLE_OPTIONS] consecutive values of [range] with the one nearest [selected] in the
 * middle (fewer at the ends of the range).
 */
fun rangeOf(selected: Int, range: IntProgression): IntArray {
    val values = range.toList()
    if (values.isEmpty()) return IntArray(0)
    val nearest = values.indices.minBy { kotlin.math.abs(values[it] - selected) }
    val start = (nearest - VISIBLE_OPTIONS / 2).coerceIn(0, (values.size - VISIBLE_OPTIONS).coerceAtLeast(0))
    val end = (start + VISIBLE_OPTIONS).coerceAtMost(values.size)
    return values.subList(start, end).toIntArray()
}

/** One option of a column: [text], marked when [selected]; OK runs [onClick]. [defaults] bit 2 leaves out [modifier]. */
fun TimePickerItem(text: String, selected: Boolean, modifier: Modifier?, onClick: Function0<*>, composer: compose.runtime.AppComposer, changed: Int, defaults: Int) {
    val mod = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
    compose(composer) { PickerItem(text, selected, mod) { onClick.invoke() } }
}

@Composable
private fun PickerItem(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val background = when {
        focused -> Palette.focusedContainer
        selected -> Palette.selectedSurface
        else -> Palette.container
    }
    val textColor = Color((if (focused) Palette.onFocused else Palette.primaryText).toULong())
    Row(
        modifier.fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .background(Color(background.toULong()), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicText(text, style = (if (selected) Typography.title else Typography.rowText).copy(color = textColor))
    }
}

/**
 * The button that opens a picker later: [icon] and [title]; it takes focus from [focusRequester] and OK runs
 * [onClick]. [defaults] bit 2 leaves out the requester.
 */
fun DeferredPicker(title: String, icon: IconKind, focusRequester: FocusRequester?, onClick: Function0<*>, composer: compose.runtime.AppComposer, changed: Int, defaults: Int) {
    val requester = if (defaults and 4 != 0) null else focusRequester
    compose(composer) { PickerButton(title, icon, requester) { onClick.invoke() } }
}

@Composable
private fun PickerButton(title: String, icon: IconKind, requester: FocusRequester?, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val textColor = Color((if (focused) Palette.onFocused else Palette.primaryText).toULong())
    Row(
        Modifier
            .then(if (requester != null) Modifier.focusRequester(requester) else Modifier)
            .onFocusChanged { focused = it.isFocused }
            .background(Color((if (focused) Palette.focusedContainer else Palette.buttonContainer).toULong()), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconComposables.PlaceholderIcon(icon, textColor, 20f, Modifier.padding(end = 12.dp), 0f)
        BasicText(title, style = Typography.button.copy(color = textColor))
    }
}
