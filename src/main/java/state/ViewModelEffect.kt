package state

import aerial.guard.ViewModelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A LaunchedEffect block of the settings screens that works on the view model ([kind] 10: the main settings
 * re-read the network, volume and brightness when they enter). The Continuation argument is always null.
 */
class ViewModelEffect(
    private val vm: ViewModelState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> withContext(Dispatchers.Default) { vm.refreshDevice() }
            else -> throw IllegalStateException("ViewModelEffect kind $kind")
        }
    }
}
