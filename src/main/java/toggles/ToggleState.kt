package toggles

import androidx.compose.ui.focus.FocusState

/** A focus state ([state]) as SwitchLambda reads it: [isActive] while focused. */
class ToggleState(@JvmField val state: FocusState) {
    fun isActive(): Boolean = state.isFocused
}
