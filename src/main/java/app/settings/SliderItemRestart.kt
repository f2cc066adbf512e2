/*
 * Keeps SliderItem's arguments, its change bits and its defaults mask. On invoke it calls
 * SettingsScreen.SliderItem again with the given composer, the stored bits with bit 1 set, and the
 * defaults mask unchanged.
 */
package app.settings

import compose.runtime.ComposeRuntime
import compose.runtime.AppComposer
import androidx.compose.ui.Modifier
import theme.IconKind

/** Restart lambda of [SettingsScreen.SliderItem]. */
class SliderItemRestart(
    private val icon: IconKind, private val title: String, private val value: Float, private val label: String,
    private val steps: Int, private val onChange: Function1<*, *>, private val modifier: Modifier?,
    private val onClick: Function0<*>?, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // With changed or 1, a stored value of 4 becomes 5 before updateChangedFlags; the second
        // invoke argument is ignored.
        SettingsScreen.SliderItem(icon, title, value, label, steps, onChange, modifier, onClick, composer as AppComposer, ComposeRuntime.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}
