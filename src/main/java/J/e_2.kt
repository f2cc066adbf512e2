package J

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * R8 lambda group. Id 10 is the labeled switch row's focus callback: it records whether the row is focused and,
 * when it gains focus, hands the row's value text to onFocus.
 */
class e_2(private val first: Any?, private val second: Any?, private val third: Any?, private val id: Int) :
    Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val state = arg as FocusState
        val focused = third as MutableState<Any?>
        focused.value = state.isFocused
        if (state.isFocused) (first as Function1<Any?, Any?>).invoke(second)
        return Unit
    }
}
