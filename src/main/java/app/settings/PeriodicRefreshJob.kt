package app.settings

import androidx.lifecycle.viewModelScope
import home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PeriodicRefreshJob(
    private val refreshEnabled: Boolean,
    private val pageOpen: Boolean,
    private val refreshRequested: Boolean,
    private val viewModel: HomeViewModel
) {
    /**
     * Polls every 700 ms while the page is open or a refresh is requested. The initial load
     * happens only when the page is open.
     */
    suspend fun invoke(scope: CoroutineScope) {
        if (!refreshEnabled) {
            return
        }
        if (pageOpen || refreshRequested) {
            if (pageOpen) {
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
