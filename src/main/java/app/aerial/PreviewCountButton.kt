package app.aerial

import compose.runtime.AppComposer
import androidx.compose.ui.focus.FocusRequester

/**
 * Content of the "Previews" row: a button showing how many apps show a preview ([count]); a click runs [onClick]
 * (which moves to the next count). [requester] focuses the button.
 */
class PreviewCountButton(
    private val count: Int, private val onClick: Function0<*>, private val requester: FocusRequester?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val flags = (changed as Number).toInt()
        val c = composer as AppComposer
        if (!c.shouldExecute(flags and 1, (flags and 3) != 2)) {
            c.skipToGroupEnd()
            return Unit
        }
        app.launcher.ui.LauncherComposables.PrimaryButton(count.toString(), onClick, requester, c, 0, 0)
        return Unit
    }
}
