package aerial.guard

import kotlinx.coroutines.CoroutineScope
import shape.ShapeSpec
import kotlin.coroutines.Continuation

/** The coroutine SwitchLambda kind 13 starts when a scrolled list gains focus: the list goes back to its start. */
class TaskCoroutine(private val spec: ShapeSpec, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        spec.scroll.animateScrollTo(0)
    }
}
