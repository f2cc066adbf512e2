package app.wallpaper

import androidx.compose.ui.focus.FocusRequester

/** Builds the focus request for the item with [key] among the registered requesters. */
object RequestFactory {
    /** Throws when [key] has no requester (the caller drops the failure). */
    @JvmStatic
    fun create(requesters: Map<*, *>, key: String): FocusRequester =
        requesters[key] as? FocusRequester ?: throw NoSuchElementException("no focus requester for $key")
}
