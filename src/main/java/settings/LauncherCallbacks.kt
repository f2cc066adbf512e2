package settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fixed modifier blocks of the launcher composables ([kind] picks one): 14 hides the kept panel layer,
 * 15 and 16 are the panel's slide offsets (in from / out to its full width at the end side), 17 keeps focus from
 * leaving the end of the screensaver chip row, 18 draws the source row's content, 20 keeps a primary button's
 * focus from leaving sideways.
 */
class ModifierCallbacks(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            14 -> (arg as GraphicsLayerScope).alpha = 0f
            15, 16 -> return arg as Int
            17 -> (arg as FocusProperties).right = FocusRequester.Cancel
            18 -> (arg as ContentDrawScope).drawContent()
            else -> {
                val properties = arg as FocusProperties
                properties.left = FocusRequester.Cancel
                properties.right = FocusRequester.Cancel
            }
        }
        return Unit
    }
}

/** A labeled row's effect: while the row has focus, its value text goes to [onFocus] (the group's note). */
class LabeledSwitchEffect(
    private val onFocus: Function1<Any?, Any?>?, private val valueText: String?, private val focused: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (focused.value) onFocus?.invoke(valueText)
    }
}
