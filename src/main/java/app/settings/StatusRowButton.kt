package app.settings

import compose.runtime.AppComposer
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of a status row: a button with [label]; a click runs [action] and scrolls the settings list
 * ([holder]) back to its top in [scope].
 */
class StatusRowButton(
    private val scope: CoroutineScope, private val holder: ScrollState, private val label: String,
    private val action: Function0<*>, @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val flags = (changed as Number).toInt()
        val c = composer as AppComposer
        if (!c.shouldExecute(flags and 1, (flags and 3) != 2)) {
            c.skipToGroupEnd()
            return Unit
        }
        val onClick = { action.invoke(); scope.launch { holder.animateScrollTo(0) }; Unit }
        app.launcher.ui.LauncherComposables.PrimaryButton(label, onClick, null, c, 0, 8)
        return Unit
    }
}
