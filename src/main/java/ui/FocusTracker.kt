package ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

/**
 * An onFocusChanged block of the main settings' shortcuts ([kind] 1 inputs, 2 network, 3 system settings): when
 * the shortcut gains focus, [tracked] remembers its [requester], so the volume slider can lead back to it.
 */
class FocusTracker(
    private val requester: FocusRequester, private val tracked: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? {
        if ((state as FocusState).isFocused) tracked.value = requester
        return Unit
    }
}
