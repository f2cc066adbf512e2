/*
 * Re-runs one of two composables with the arguments captured at construction; id 0 means
 * StatusBanner and any other id means VolumeSection. Both calls set the lowest bit of the stored
 * changed flags before updateChangedFlags, and only StatusBanner also gets the stored defaults
 * mask.
 */
package lambdas

import androidx.compose.ui.focus.FocusRequester
import compose.runtime.AppComposer
import compose.runtime.ComposeRuntime

/** Restart lambdas: StatusBanner (id 0) and VolumeSection (id 3) run again with their arguments. */
class StatusVolumeRestart private constructor(
    private val id: Int, private val first: Any?, private val second: Any?, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(text: String?, content: lambdas.AppComposableLambda, changed: Int, defaults: Int) : this(0, text, content, changed, defaults)
    /**
     * This constructor fixes defaults at 0, and invoke never reads its own second argument.
     */
    constructor(changed: Int, id: Int, vm: Any?, focusRequester: Any?) : this(id, vm, focusRequester, changed, 0)

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as AppComposer
        when (id) {
            0 -> app.launcher.ui.LauncherComposables.StatusBanner(first as String?, second as lambdas.AppComposableLambda, c, ComposeRuntime.updateChangedFlags(changed or 1), defaults)
            else -> app.settings.SettingsScreen.VolumeSection(
                first as aerial.guard.ViewModelState, second as FocusRequester, c, ComposeRuntime.updateChangedFlags(changed or 1),
            )
        }
        return Unit
    }
}
