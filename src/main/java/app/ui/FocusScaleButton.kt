/*
 * Builds a focusable, clickable row for D-pad and touch input, and a bridge that Java callers can
 * use to reach it. Pressable keeps focus and press flags in a remembered PressState and animates
 * its scale from the focus flag. It turns select-key down/up pairs, taps and accessibility clicks
 * into calls of the latest onClick, and hands its content a PressableScope that wraps the Row's
 * scope, along with the state. FocusScaleButton decodes a defaults bit mask into Pressable's
 * optional arguments and runs it inside the given composer.
 */
@file:JvmName("FocusScaleButtonKt")

package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import compose.callContent
import compose.compose

/** The state of one Pressable; reads are snapshot reads, so content that shows them follows focus and press. */
internal class PressState : interaction.PressableState, components.PressState {
    var focused by mutableStateOf(false)
    var pressed by mutableStateOf(false)

    override fun isFocused(): Boolean = focused
    override fun isPressed(): Boolean = pressed
}

/** The RowScope a Pressable hands its content, castable to the names the app gives it. */
internal class PressableScope(private val row: RowScope) : layout.PressableRowScope, layout.RowScope, RowScope by row {
    /**
     * Equality goes by the wrapped scope, so a new wrapper made on a later composition of the same
     * Row compares equal to the previous one.
     */
    override fun equals(other: Any?): Boolean = other is PressableScope && other.row == row
    override fun hashCode(): Int = row.hashCode()
}

/**
 * These are the only keys that act as a select press: D-pad centre, Enter and numpad Enter.
 */
private fun isSelectKey(key: Key) = key == Key.DirectionCenter || key == Key.Enter || key == Key.NumPadEnter

/**
 * A focusable row that grows to [focusScale] while it has focus. OK / Enter (or a tap) clicks it: the key press
 * marks it pressed and the release runs [onClick]. [onKeyEvent] sees every key first and may consume it.
 * [focusRequester] is attached when given; [label] describes the button to accessibility services.
 */
@Composable
fun Pressable(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    focusScale: Float = 1.05f,
    onKeyEvent: ((KeyEvent) -> Boolean)? = null,
    label: String? = null,
    content: @Composable RowScope.(state: interaction.PressableState) -> Unit,
) {
    // Remembered so that focus and press survive recomposition; each Pressable call site owns one
    // instance.
    val state = remember { PressState() }
    // The modifier lambdas below read these delegates, so they call the newest onClick and
    // onKeyEvent without being rebuilt.
    val click by rememberUpdatedState(onClick)
    val keys by rememberUpdatedState(onKeyEvent)
    // The target is focusScale while focused and 1 otherwise; with the default 1.05, a 200 px wide
    // row is drawn 210 px wide while it has focus.
    val scale = animateFloatAsState(if (state.focused) focusScale else 1f, label = "pressable-scale")
    Row(
        modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged {
                state.focused = it.isFocused
                // Clearing pressed on focus loss means that a KeyUp arriving after focus has moved
                // away cannot fire a click.
                if (!it.isFocused) state.pressed = false
            }
            .onKeyEvent { event ->
                if (keys?.invoke(event) == true) return@onKeyEvent true
                // Returning false lets other keys reach parent handlers, such as focus navigation.
                if (!isSelectKey(event.key)) return@onKeyEvent false
                when (event.type) {
                    KeyEventType.KeyDown -> {
                        // When the row is disabled, the KeyDown is still consumed but pressed
                        // stays false, so the matching KeyUp clicks nothing.
                        if (enabled) state.pressed = true
                        true
                    }
                    KeyEventType.KeyUp -> {
                        // Only a release that follows a press seen by this row clicks; a release
                        // alone is consumed with no action.
                        if (state.pressed) {
                            state.pressed = false
                            click()
                        }
                        true
                    }
                    else -> false
                }
            }
            .graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
            }
            .semantics {
                role = Role.Button
                if (label != null) contentDescription = label
                // The accessibility click action exists only while enabled, and it calls the same
                // latest onClick.
                if (enabled) onClick { click(); true }
            }
            .focusable(enabled)
            .pointerInput(enabled) {
                // Keyed on enabled, so toggling it restarts this block; a disabled row installs no
                // tap detector, and pressed tracks a touch until it is released or cancelled.
                if (enabled) detectTapGestures(
                    onPress = {
                        state.pressed = true
                        tryAwaitRelease()
                        state.pressed = false
                    },
                    onTap = { click() },
                )
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content(PressableScope(this), state)
    }
}

/**
 * Pressable as the app's Java code calls it: [content] is the app's `$this$Pressable` lambda; the bits of
 * [defaults] leave modifier (2), enabled (4), focusRequester (8), onKeyEvent (32) and label (64) at their defaults.
 */
@Suppress("UNCHECKED_CAST")
fun FocusScaleButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, focusRequester: FocusRequester?, focusScale: Float,
    onKeyEvent: Function1<*, *>?, label: String?, content: Any, composer: Any, changed: Int, defaults: Int,
) {
    // Bit 32 overrides a passed handler; for example, defaults 34 (2 + 32) drops both the modifier
    // and the key handler.
    val keys = if (defaults and 32 != 0) null else onKeyEvent as Function1<KeyEvent, Boolean>?
    compose(composer) {
        // focusScale has no default bit, so the caller's value is passed through as given, and a
        // null modifier is treated the same as a defaulted one.
        Pressable(
            onClick = { onClick.invoke() },
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = if (defaults and 4 != 0) true else enabled,
            focusRequester = if (defaults and 8 != 0) null else focusRequester,
            focusScale = focusScale,
            onKeyEvent = keys,
            label = if (defaults and 64 != 0) null else label,
        ) { state -> callContent(content, this, state, currentComposer, 0) }
    }
}
