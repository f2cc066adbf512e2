package focus

/** A focus [requester] as the app's focus blocks hold it; [Default] and [Cancel] are FocusRequester's. */
class FocusRequester(@JvmField val requester: androidx.compose.ui.focus.FocusRequester) {
    companion object {
        @JvmField val Default = FocusRequester(androidx.compose.ui.focus.FocusRequester.Default)
        @JvmField val Cancel = FocusRequester(androidx.compose.ui.focus.FocusRequester.Cancel)

        /** The real requester of a [FocusRequester] or of a real one. */
        @JvmStatic fun requesterOf(value: Any): androidx.compose.ui.focus.FocusRequester =
            if (value is FocusRequester) value.requester else value as androidx.compose.ui.focus.FocusRequester
    }
}
