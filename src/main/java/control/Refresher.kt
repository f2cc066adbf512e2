package control

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Tells Home that settings outside its own state changed (Kids mode, setup, PIN): [refresh] bumps [revision],
 * which the view model follows to reload its apps and status.
 */
object Refresher {
    @JvmField val revision: MutableIntState = mutableIntStateOf(0)

    @JvmStatic
    fun refresh() {
        revision.intValue = revision.intValue + 1
    }
}
