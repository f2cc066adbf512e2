package focus

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester's `requestFocus()` bridge with the default direction. */
object FocusRequests {
    @JvmStatic fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus()
}
