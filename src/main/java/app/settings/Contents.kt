package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import interaction.PressableState
import theme.IconComposables
import theme.IconKind
import theme.Palette
import theme.Typography

// The content lambdas of the settings rows (Pressable content: scope, state, composer, changed) and the scrim.

private fun color(value: Long) = Color(value.toULong())

/** Text and icon colour of a row: dark on the light focused container, light otherwise. */
private fun contentColor(state: PressableState?): Long =
    if (state?.isFocused() == true) Palette.onFocused else Palette.content

@Composable
private fun RowScope.RowLabel(text: String, state: PressableState?) {
    BasicText(
        text, Modifier.weight(1f),
        style = Typography.rowText.copy(color = color(contentColor(state))), maxLines = 1,
    )
}

/** A checkable settings row: the label, and a check while [checked]. */
class SettingRowContent(private val label: String, private val checked: Boolean) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        val row = scope as RowScope
        val pressable = state as? PressableState
        compose.compose(composer) {
            with(row) {
                RowLabel(label, pressable)
                if (checked) IconComposables.Icon(IconKind.Check, contentColor(pressable), 20f, null, 0f, androidx.compose.runtime.currentComposer, 0, 24)
            }
        }
        return Unit
    }
}

/** A shortcut tile of the left column: its icon and label. */
class SettingsItemContent(private val label: String, private val icon: IconKind) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        val row = scope as RowScope
        val pressable = state as? PressableState
        compose.compose(composer) {
            with(row) {
                IconComposables.Icon(icon, contentColor(pressable), 22f, null, 0f, androidx.compose.runtime.currentComposer, 0, 24)
                Spacer(Modifier.width(10.dp))
                // As wide as its text: the three shortcuts share one row.
                BasicText(label, style = Typography.rowText.copy(color = color(contentColor(pressable))), maxLines = 1)
            }
        }
        return Unit
    }
}

/**
 * A slider row: icon, label, the value text and a bar of [stepsState] segments, of which the share [value] is
 * lit. Keys change the value through the row's key handler.
 */
class SliderContent(
    private val value: Float, private val stepsState: State<Int>, private val adjust: Function1<*, *>,
    private val icon: IconKind, private val label: String,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        val row = scope as RowScope
        val pressable = state as? PressableState
        compose.compose(composer) {
            with(row) {
                val tint = contentColor(pressable)
                IconComposables.Icon(icon, tint, 22f, null, 0f, androidx.compose.runtime.currentComposer, 0, 24)
                Spacer(Modifier.width(10.dp))
                val steps = stepsState.value.coerceAtLeast(1)
                val lit = (value.coerceIn(0f, 1f) * steps + 0.5f).toInt()
                Row(Modifier.weight(1f).height(8.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                    for (i in 0 until steps) {
                        Box(
                            Modifier.weight(1f).fillMaxSize().background(
                                color(if (i < lit) tint else Palette.inactive), RoundedCornerShape(2.dp),
                            )
                        )
                    }
                }
                Spacer(Modifier.width(10.dp))
                BasicText(label, style = Typography.label.copy(color = color(tint)), maxLines = 1)
            }
        }
        return Unit
    }
}

/** The panel's scrim: dims everything behind the panel; a click on it closes the panel. */
class PanelScrim(private val onClose: Function0<*>, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose.compose(composer) {
            val interactions = remember { MutableInteractionSource() }
            Box(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.45f))
                    .clickable(interactionSource = interactions, indication = null) { onClose.invoke() }
            )
        }
        return Unit
    }
}
