package aerial.guard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The load SelectionLambda kind 3 starts in the view model's scope for a shelf key. Only its constructor and
 * its call are here: no job of the program loads by key, so it loads
 * nothing.
 */
class KeyLoader(private val key: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
