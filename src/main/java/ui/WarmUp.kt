package ui

import androidx.compose.runtime.snapshotFlow
import com.belsalor.launcher.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** Waits, at most [timeoutMs], until Home has loaded its content (apps, settings, device state). */
object WarmUp {
    suspend fun await(activity: MainActivity, timeoutMs: Long) {
        withTimeoutOrNull(timeoutMs) {
            snapshotFlow { activity.viewModel.isLoaded() }.first { it }
        }
    }
}
