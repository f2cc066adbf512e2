package app.settings

import A.b_2
import A.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import theme.IconKind

/** Restart lambda of [SettingsScreen.SettingsItem]. */
class SettingsItemRestart(
    private val icon: IconKind, private val label: String, private val focusRequester: FocusRequester?,
    private val modifier: Modifier, private val onClick: Function0<*>, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreen.SettingsItem(icon, label, focusRequester, modifier, onClick, composer as v_2, b_2.B(changed or 1))
        return Unit
    }
}
