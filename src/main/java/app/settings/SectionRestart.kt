package app.settings

import A.b_2
import A.v_2
import aerial.guard.ViewModelState

/** Restart lambda of the (vm, visible) sections: kind 0 [SettingsScreen.DeviceSettingsList], 1 [SettingsScreen.AboutSection]. */
class SectionRestart(
    private val vm: ViewModelState, private val visible: Boolean, private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as v_2
        when (kind) {
            0 -> SettingsScreen.DeviceSettingsList(vm, visible, c, b_2.B(changed or 1))
            else -> SettingsScreen.AboutSection(vm, visible, c, b_2.B(changed or 1))
        }
        return Unit
    }
}
