package app.settings

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The hidden-apps sheet's effect (kind 5), keyed on whether it is open and on the number of apps: when open, the
 * first card takes focus once it is laid out.
 */
class HiddenAppsEffect(
    private val open: Boolean, private val focus: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!open) return
        repeat(10) {
            delay(16)
            if (runCatching { focus.requestFocus(FocusDirection.Enter) }.getOrDefault(false)) return
        }
    }
}
