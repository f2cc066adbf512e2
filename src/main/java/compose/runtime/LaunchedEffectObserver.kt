package compose.runtime

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The remembered object of an inlined `LaunchedEffect(*keys)`: once remembered it launches [task] in the
 * composition's apply context ([AppComposer.applyCoroutineContext]); forgotten or abandoned, it cancels it.
 */
class LaunchedEffectObserver(private val context: CoroutineContext, private val task: Function2<*, *, *>) : RememberObserver {
    private val scope = CoroutineScope(context)
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job?.cancel(kotlinx.coroutines.CancellationException("Old job was still running!"))
        job = scope.launch(block = task as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel(LeftCompositionCancellation())
        job = null
    }

    override fun onAbandoned() {
        job?.cancel(LeftCompositionCancellation())
        job = null
    }

    private class LeftCompositionCancellation : kotlinx.coroutines.CancellationException("The coroutine scope left the composition")
}
