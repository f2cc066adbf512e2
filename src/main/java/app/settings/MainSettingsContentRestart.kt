/*
 * Stores the arguments of one SettingsScreen.MainSettingsContent call and, when invoked with a
 * composer, makes that call again with the same vm, time, flags and callback.
 */
package app.settings

import compose.runtime.ComposeRuntime
import compose.runtime.AppComposer
import aerial.guard.ViewModelState
import java.time.LocalDateTime
import state.SettingsVariant

/** Restart lambda of [SettingsScreen.MainSettingsContent]. */
class MainSettingsContentRestart(
    private val vm: ViewModelState, private val time: LocalDateTime, private val visible: Boolean,
    private val variant: SettingsVariant?, private val active: Boolean, private val onOpen: Function1<*, *>,
    private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Only changed gets its lowest bit set, for example 2 becomes 3; defaults is passed
        // through unchanged.
        SettingsScreen.MainSettingsContent(vm, time, visible, variant, active, onOpen, composer as AppComposer, ComposeRuntime.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}
