package screens

import aerial.guard.ViewModelState
import settings.FeatureFlags

/** What the PIN dialog asks for: a new PIN ([Create]) or the current one ([Verify]). */
enum class LockMode { Create, Verify }

/**
 * The two ends of the PIN lock switch: kind 0 removes the PIN (run through the view model's runProtected, so the
 * current PIN is asked first); kind 1 runs once the Create dialog stored the new PIN and closes it.
 */
class LockAction(@JvmField val viewModel: ViewModelState, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> FeatureFlags.setPin(null, false)
            else -> viewModel.dialog.value = null
        }
    }
}
