package app.request

import androidx.compose.ui.focus.FocusRequester

/** Sends a focus request (throws when the requester is not attached to a composed node). */
object RequestSender {
    @JvmStatic
    fun send(request: FocusRequester) {
        request.requestFocus()
    }
}
