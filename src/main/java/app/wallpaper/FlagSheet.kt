package app.wallpaper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.aerial.AppInfo
import com.belsalor.launcher.R
import diagnostics.ItemDetails
import flags.PendingFlagSheet
import compose.compose
import theme.Palette
import theme.Typography

/*
 * The option sheets of an app's menu (ActionDispatcher kinds 1 and 2): a panel on the right over a dimmed screen,
 * shown while its visible flag is set. Back closes a sheet through its dismiss callback.
 */

/**
 * The flag sheet of the app [flag] names: hide it from Home, or make it the app Home opens at start. OK on a row
 * runs [onToggle] with the row's flag ("hidden" or "boot"); Back or Close runs [onDismiss].
 */
fun FlagSheet(flag: PendingFlagSheet, visible: Boolean, onToggle: Function1<Any?, *>, onDismiss: Function0<*>, composer: compose.runtime.AppComposer, changed: Int) {
    compose(composer) {
        OptionSheet(visible, flag.key, { onDismiss.invoke() }) {
            OptionRow(stringResource(R.string.menu_hide_app), null, true) {
                onToggle.invoke(FLAG_HIDDEN)
            }
            OptionRow(stringResource(R.string.menu_boot_app), null, false) { onToggle.invoke(FLAG_BOOT) }
            OptionRow(stringResource(R.string.close_sheet), null, false) { onDismiss.invoke() }
        }
    }
}

/** The keys [FlagSheet] hands to its toggle callback. */
const val FLAG_HIDDEN: String = "hidden"
const val FLAG_BOOT: String = "boot"

/**
 * A sheet listing [items] (apps, inputs or plain values, by their labels). OK on an item or on the last row runs
 * [onApply]; Back runs [onDismiss].
 */
fun FlagList(visible: Boolean, items: List<*>, onDismiss: Function0<*>, onApply: Function0<*>, composer: compose.runtime.AppComposer, changed: Int) {
    compose(composer) {
        OptionSheet(visible, null, { onDismiss.invoke() }) {
            items.forEachIndexed { index, item -> OptionRow(labelOf(item), null, index == 0) { onApply.invoke() } }
            OptionRow(stringResource(R.string.common_yes), null, items.isEmpty()) { onApply.invoke() }
        }
    }
}

/** What a list row shows for [item]. */
internal fun labelOf(item: Any?): String = when (item) {
    is AppInfo -> item.label
    is ItemDetails -> item.label
    null -> ""
    else -> item.toString()
}

/** A panel on the right over the dimmed screen, with [title] on top; Back runs [onDismiss]. Nothing while not [visible]. */
@Composable
internal fun OptionSheet(visible: Boolean, title: String?, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    if (!visible) return
    Box(
        Modifier.fillMaxSize().background(Color(0x99000000)).onPreviewKeyEvent { event ->
            if (event.key == Key.Back) {
                if (event.type == KeyEventType.KeyUp) onDismiss()
                true
            } else false
        },
        contentAlignment = Alignment.CenterEnd,
    ) {
        Column(
            Modifier.fillMaxHeight().width(400.dp).background(Color(Palette.panelBackground.toULong()))
                .verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (title != null) {
                BasicText(title, Modifier.padding(bottom = 8.dp), style = Typography.title.copy(color = Color(Palette.primaryText.toULong())))
            }
            content()
        }
    }
}

/** A focusable row: [text] and, on the right, [value]. [first] takes the focus when the sheet opens. */
@Composable
internal fun OptionRow(text: String, value: String?, first: Boolean, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val requester = remember { FocusRequester() }
    if (first) LaunchedEffect(Unit) { runCatching { requester.requestFocus() } }
    val textColor = Color((if (focused) Palette.onFocused else Palette.primaryText).toULong())
    Row(
        Modifier.fillMaxWidth()
            .focusRequester(requester)
            .onFocusChanged { focused = it.isFocused }
            .background(Color((if (focused) Palette.focusedContainer else Palette.container).toULong()), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicText(text, Modifier.weight(1f), style = Typography.rowText.copy(color = textColor))
        if (value != null) BasicText(value, style = Typography.label.copy(color = textColor.copy(alpha = 0.7f)))
    }
}
