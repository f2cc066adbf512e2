package R

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester's `requestFocus()` bridge with the default direction. */
object t_2 {
    @JvmStatic fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus()
}
