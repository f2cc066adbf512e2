/*
 * Runs one of several MainActivity coroutine bodies, chosen by kind. Kind 0 polls the network
 * every 500 ms until it is no longer offline, and kind 1 awaits WarmUp with 8000. Kind 2 collects
 * StateReader(9) snapshots, and kind 3 reruns kind 2 while resumed. Kind 4 feeds Home's visibility
 * to ActivityUpdate, and any other kind reruns kind 4 while started.
 */
package aerial.guard

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belsalor.launcher.MainActivity
import diagnostics.NetworkMonitor
import diagnostics.LinkKind
import diagnostics.ScreensaverScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import shared.StateReader
import ui.WarmUp

class ActivityCoroutine(val activity: MainActivity, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is dropped, so this builds the same object as the primary
     * constructor.
     */
    constructor(activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(activity, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Waits as long as the network is offline
            0 -> while (NetworkMonitor.current(activity).status == LinkKind.Offline) {
                delay(500L)
            }
            1 -> WarmUp.await(activity, 8000L)
            2 -> try {
                snapshotFlow(StateReader(9)).collect(StateCollector(0, activity))
            } finally {
                // This also runs when kind 3's repeatOnLifecycle cancels the collection on leaving
                // RESUMED, so the screensaver schedule never outlives it.
                ScreensaverScheduler.cancel()
            }
            3 -> activity.repeatOnLifecycle(Lifecycle.State.RESUMED, ActivityCoroutine(activity, 2))
            // collectLatest cancels a still-running refresh when visibility flips again.
            4 -> snapshotFlow(ActivityValue(2, activity)).collectLatest(ActivityUpdate(activity))
            else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED, ActivityCoroutine(activity, 4))
        }
    }
}
