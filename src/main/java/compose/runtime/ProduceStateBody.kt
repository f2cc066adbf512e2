package compose.runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * The body of an inlined `produceState`: runs [producer] on a [ProduceStateScope] that writes [state] (ids 1 and 3
 * of the lambda group differ only in where they are used).
 */
class ProduceStateBody(
    private val producer: Function2<*, *, *>, private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val produce = producer as suspend ProduceStateScope<Any?>.() -> Unit
        Scope(state, scope).produce()
    }

    private class Scope(state: MutableState<Any?>, scope: CoroutineScope) :
        ProduceStateScope<Any?>, MutableState<Any?> by state, CoroutineScope by scope {
        override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
            try {
                suspendCancellableCoroutine<Nothing> { }
            } finally {
                onDispose()
            }
        }
    }
}
