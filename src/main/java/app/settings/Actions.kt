package app.settings

import aerial.guard.ViewModelState
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import diagnostics.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.DevicePrefs
import system.InputSource
import system.SystemHelper

// Click handlers, focus and key lambdas of the settings screens.

/** Starts [intent] as a new task; a missing activity is logged, not thrown. */
internal fun startSafely(context: Context, intent: Intent?): Boolean {
    if (intent == null) return false
    return runCatching { context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); true }
        .getOrElse { AppLog.d("cannot open ${intent.action}: ${it.javaClass.simpleName}"); false }
}

/** Kind 0: the inputs shortcut opens the panel's input picker; kind 1: the brightness button opens the display settings. */
class ContextAction(private val vm: ViewModelState, private val context: Context, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> vm.screen.value = aerial.guard.ScreenState(aerial.guard.AppScreen.Inputs, 4)
            else -> startSafely(context, SystemHelper.resolve(context, Intent(Settings.ACTION_DISPLAY_SETTINGS)))
        }
        return Unit
    }
}

/**
 * Toggles one device row, from the [checked] value it was built with: kind 0 hides or shows a primary input,
 * kind 1 adds or removes an extended one; the view model then reloads its input list.
 */
class DeviceToggleAction(
    private val vm: ViewModelState, private val source: InputSource, private val checked: Boolean, private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> DevicePrefs.setPrimaryHidden(source.id, checked)
            else -> DevicePrefs.setExtended(source.id, !checked)
        }
        vm.refresh()
        return Unit
    }
}

/** Opens one system page of the accessibility screen: hands its resolved intent to onOpen (kinds 0..2). */
class IntentAction(
    private val vm: ViewModelState, private val onOpen: Function1<Any?, Any?>, private val intent: Intent, private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        onOpen.invoke(intent)
        return Unit
    }
}

/** Kind 0: the network shortcut opens the network settings; kind 1: the gear opens the TV's settings. */
class OpenSettingsAction(
    private val vm: ViewModelState, private val context: Context, private val onOpen: Function1<Any?, Any?>, private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val intent = when (kind) {
            0 -> SystemHelper.resolve(context, Intent(Settings.ACTION_WIFI_SETTINGS))
                ?: SystemHelper.resolve(context, Intent(Settings.ACTION_WIRELESS_SETTINGS))
            else -> SystemHelper.resolve(context, Intent(Settings.ACTION_SETTINGS))
        }
        if (intent != null) onOpen.invoke(intent) else AppLog.d("no settings page to open")
        return Unit
    }
}

/** The view model's no-argument actions as bound references: kind 0 leaveKidsMode, 1 toggleMute. */
class ActionReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, extra: Int, private val kind: Int,
) : lambdas.BoundFunctionReference(arity, receiver, owner, name, signature, flags, extra), Function0<Any?> {
    override fun invoke(): Any? {
        val vm = i as ViewModelState
        when (kind) {
            0 -> vm.leaveKidsMode()
            else -> vm.toggleMute()
        }
        return Unit
    }
}

/** focusProperties block that makes [requester] the one used to enter this node. */
class FocusRequesterBinder(private val requester: FocusRequester, private val kind: Int) : Function1<FocusProperties, Unit> {
    override fun invoke(properties: FocusProperties) {
        properties.onEnter = { runCatching { requester.requestFocus() } }
    }
}

/** onFocusChanged block that mirrors the focus into [focused]. */
class FocusStateUpdater(private val focused: MutableState<Boolean>, private val kind: Int) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        focused.value = state.isFocused
    }
}

/** The notes box is focusable only while it has something to scroll. */
class ScrollFocusProperties(private val kind: Int, private val scrollable: Boolean) : Function1<FocusProperties, Unit> {
    override fun invoke(properties: FocusProperties) {
        properties.canFocus = scrollable
    }
}

/** Up and down scroll the release notes by [step] pixels; other keys pass, as do moves past either end. */
class NotesKeyHandler(
    private val scrollState: ScrollState, private val scope: CoroutineScope, private val step: Float,
) : Function1<KeyEvent, Boolean> {
    override fun invoke(event: KeyEvent): Boolean {
        val delta = when (event.key.nativeKeyCode) {
            AndroidKeyEvent.KEYCODE_DPAD_DOWN -> if (scrollState.canScrollForward) step else return false
            AndroidKeyEvent.KEYCODE_DPAD_UP -> if (scrollState.canScrollBackward) -step else return false
            else -> return false
        }
        if (event.type == KeyEventType.KeyDown) scope.launch { scrollState.animateScrollBy(delta) }
        return true
    }
}
