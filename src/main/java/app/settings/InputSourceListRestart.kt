package app.settings

import A.b_2
import A.v_2
import aerial.guard.ViewModelState

/** Restart lambda of [SettingsScreen.InputSourceList]. */
class InputSourceListRestart(
    private val vm: ViewModelState, private val visible: Boolean, private val focusSettings: Boolean,
    private val onSelect: Function1<*, *>, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreen.InputSourceList(vm, visible, focusSettings, onSelect, composer as v_2, b_2.B(changed or 1))
        return Unit
    }
}
