package app.settings

import A.b_2
import A.v_2
import androidx.compose.ui.Modifier
import theme.IconKind

/** Restart lambda of [SettingsScreen.SliderItem]. */
class SliderItemRestart(
    private val icon: IconKind, private val title: String, private val value: Float, private val label: String,
    private val steps: Int, private val onChange: Function1<*, *>, private val modifier: Modifier?,
    private val onClick: Function0<*>?, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SettingsScreen.SliderItem(icon, title, value, label, steps, onChange, modifier, onClick, composer as v_2, b_2.B(changed or 1), defaults)
        return Unit
    }
}
