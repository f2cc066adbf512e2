package app.wallpaper

import focus.FocusRequests
import aerial.guard.Action
import aerial.guard.EmptyState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.aerial.AppInfo
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

/** Reopens the selected page when it is no longer listed, then hands the entry for [query] to `FocusRequests.requestFocus`. */
class PictureLoadJob(
    private val pages: List<AppInfo>,
    private val repository: Action,
    private val query: String?,
    private val pageRef: MutableState<String?>,
    private val loadedRef: MutableState<Int>,
    private val cache: HashMap<String, Any?>,
) {
    /**
     * A null page skips the reopen step; the query handover below still runs.
     */
    suspend fun run(scope: CoroutineScope) {
        val page = pageRef.value
        if (page != null) {
            val exists = pages.isNotEmpty() && pages.any { it.id == page }
            // Reopen only when the saved page is missing from pages and repository is EmptyState.
            if (!exists && repository == EmptyState) {
                // Wait for the next frame before reopening.
                withFrameNanos { }
                openItem(pages, cache, loadedRef.value)
            }
        }
        // A null query ends the job here, so nothing is handed over.
        val active = query ?: return
        withFrameNanos { }
        // Any exception from the handover is discarded.
        runCatching { FocusRequests.requestFocus(getOrCreateState(cache, active)) }
    }
}
