/*
 * Runs the brightness section again with the arguments it captured, when Compose restarts it.
 */
package app.settings

import compose.runtime.ComposeRuntime
import compose.runtime.AppComposer
import aerial.guard.ViewModelState

/** Restart lambda of [SettingsScreen.BrightnessSection]. */
class BrightnessSectionRestart(private val vm: ViewModelState, private val tenSteps: Boolean, private val changed: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Sets the lowest bit of the captured changed mask before updateChangedFlags; a composer
        // that isn't an AppComposer fails the cast.
        SettingsScreen.BrightnessSection(vm, tenSteps, composer as AppComposer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}
