package app.aerial

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The Java-side runner of this package's suspend blocks (the top-level functions of AerialSuspendTask.kt), as
 * `launch` takes them: kind 3 exports the home tiles named [name] ([exportTiles]).
 */
class AerialSuspendTask(
    val context: Context,
    val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> exportTiles(context, name).invoke(scope)
        }
    }
}
