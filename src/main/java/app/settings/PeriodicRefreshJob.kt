package app.settings

import androidx.lifecycle.viewModelScope
import home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PeriodicRefreshJob(
    private val active: Boolean,
    private val hasController: Boolean,
    private val hasDisplay: Boolean,
    private val viewModel: HomeViewModel
) {
    /**
     * Polls every 700 ms while a brightness controller or a display was found. The initial load
     * happens only with a brightness controller.
     */
    suspend fun invoke(scope: CoroutineScope) {
        if (!active) {
            return
        }
        if (hasController || hasDisplay) {
            if (hasController) {
                viewModel.loadStatus()
            }
            if (!scope.isActive) {
                return
            }
            delay(700)
            while (true) {
                // Launched in viewModelScope, not awaited, so refreshes can overlap and can
                // outlive this loop.
                viewModel.viewModelScope.launch { viewModel.loadStatus() }
                if (!scope.isActive) {
                    return
                }
                delay(700)
            }
        }
    }
}
