package app.wallpaper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsalor.launcher.R
import compose.compose

/*
 * The filter sheets (ActionDispatcher's default kind, TaskDispatcher kind 2): the options of a [FilterState], each
 * turned on or off with OK.
 */

/**
 * The filter options of [state] as rows (on/off); OK on one toggles it. The last row applies ([onApply]); Back runs
 * [onDismiss].
 */
fun FilterSheet(state: FilterState, onDismiss: Function0<*>, onApply: Function0<*>, composer: compose.runtime.AppComposer, changed: Int) {
    compose(composer) { FilterRows(true, state, { onDismiss.invoke() }, { onApply.invoke() }) }
}

/** The same sheet, shown while [visible]. */
fun FilterList(visible: Boolean, state: FilterState, onDismiss: Function0<*>, onApply: Function0<*>, composer: compose.runtime.AppComposer, changed: Int) {
    compose(composer) { FilterRows(visible, state, { onDismiss.invoke() }, { onApply.invoke() }) }
}

@Composable
private fun FilterRows(visible: Boolean, state: FilterState, onDismiss: () -> Unit, onApply: () -> Unit) {
    OptionSheet(visible, null, onDismiss) {
        state.options.forEachIndexed { index, option ->
            val on = state.isSelected(option)
            OptionRow(option, stringResource(if (on) R.string.state_on else R.string.state_off), index == 0) { state.toggle(option) }
        }
        OptionRow(stringResource(R.string.common_yes), null, state.options.isEmpty()) { onApply() }
    }
}
