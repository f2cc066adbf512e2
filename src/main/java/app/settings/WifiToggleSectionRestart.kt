package app.settings

import A.b_2
import A.v_2
import aerial.guard.ViewModelState

/** Restart lambda of [SettingsScreen.StatusRefreshSection]. */
class WifiToggleSectionRestart(
    private val vm: ViewModelState, private val hasDisplay: Boolean, private val active: Boolean, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreen.StatusRefreshSection(vm, hasDisplay, active, composer as v_2, b_2.B(changed or 1))
        return Unit
    }
}
