package A

import androidx.compose.ui.focus.FocusRequester

/** Restart lambdas: StatusBanner (id 0) and VolumeSection (id 3) run again with their arguments. */
class F_2 private constructor(
    private val id: Int, private val first: Any?, private val second: Any?, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(text: String?, content: I.e_2, changed: Int, defaults: Int) : this(0, text, content, changed, defaults)
    constructor(changed: Int, id: Int, vm: Any?, focusRequester: Any?) : this(id, vm, focusRequester, changed, 0)

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as v_2
        when (id) {
            0 -> app.launcher.ui.LauncherComposables.StatusBanner(first as String?, second as I.e_2, c, b_2.B(changed or 1), defaults)
            else -> app.settings.SettingsScreen.VolumeSection(
                first as aerial.guard.ViewModelState, second as FocusRequester, c, b_2.B(changed or 1),
            )
        }
        return Unit
    }
}
