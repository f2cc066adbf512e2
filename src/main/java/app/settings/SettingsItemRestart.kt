/*
 * Stores the arguments of one SettingsItem call and, when invoked with a composer, calls
 * SettingsItem again with them; the second invoke argument is ignored.
 */
package app.settings

import compose.runtime.ComposeRuntime
import compose.runtime.AppComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import theme.IconKind

/** Restart lambda of [SettingsScreen.SettingsItem]. */
class SettingsItemRestart(
    private val icon: IconKind, private val label: String, private val focusRequester: FocusRequester?,
    private val modifier: Modifier, private val onClick: Function0<*>, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // changed or 1 sets the lowest bit first, so 4 becomes 5; a null focusRequester is passed
        // on as is.
        SettingsScreen.SettingsItem(icon, label, focusRequester, modifier, onClick, composer as AppComposer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}
