/*
 * Keeps StatusRefreshSection's view-model state, its two flags and its change bits, and replays
 * the call on invoke: it ORs 1 into the bits before updateChangedFlags and ignores the second
 * argument.
 */
package app.settings

import compose.runtime.ComposeRuntime
import compose.runtime.AppComposer
import aerial.guard.ViewModelState

/** Restart lambda of [SettingsScreen.StatusRefreshSection]. */
class StatusRefreshSectionRestart(
    private val vm: ViewModelState, private val hasDisplay: Boolean, private val active: Boolean, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreen.StatusRefreshSection(vm, hasDisplay, active, composer as AppComposer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}
