/*
 * Stores the arguments of one SettingsScreen.InputSourceList call and, when invoked with a
 * composer, makes that call again; the second invoke argument is ignored.
 */
package app.settings

import compose.runtime.ComposeRuntime
import compose.runtime.AppComposer
import aerial.guard.ViewModelState

/** Restart lambda of [SettingsScreen.InputSourceList]. */
class InputSourceListRestart(
    private val vm: ViewModelState, private val visible: Boolean, private val focusSettings: Boolean,
    private val onSelect: Function1<*, *>, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The lowest bit is set before updateChangedFlags; for example, changed 6 becomes 7.
        SettingsScreen.InputSourceList(vm, visible, focusSettings, onSelect, composer as AppComposer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}
