/*
 * Stores a vm, a visible flag and changed flags, and on invoke calls DeviceSettingsList or
 * AboutSection again with them, depending on kind.
 */
package app.settings

import compose.runtime.ComposeRuntime
import compose.runtime.AppComposer
import aerial.guard.ViewModelState

/** Restart lambda of the (vm, visible) sections: kind 0 [SettingsScreen.DeviceSettingsList], 1 [SettingsScreen.AboutSection]. */
class SectionRestart(
    private val vm: ViewModelState, private val visible: Boolean, private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as AppComposer
        // Any non-zero kind calls AboutSection.
        when (kind) {
            0 -> SettingsScreen.DeviceSettingsList(vm, visible, c, ComposeRuntime.updateChangedFlags(changed or 1))
            else -> SettingsScreen.AboutSection(vm, visible, c, ComposeRuntime.updateChangedFlags(changed or 1))
        }
        return Unit
    }
}
