package A

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The city picker's click task (R8 lambda group id 4): the clicked city becomes the selection and the list closes. */
class O0_2(
    private val city: Any?, private val expanded: MutableState<Any?>, private val selected: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selected.value = city
        expanded.value = false
    }
}
