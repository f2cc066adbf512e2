package aerial.guard

import prefs.KidsMode
import screens.LockMode
import settings.FeatureFlags

// The values of the view model's `dialog` state: what Home shows in a dialog over the tiles.

/**
 * The PIN dialog. [submit] takes the digits entered: in [LockMode.Create] they become the PIN (locked apps ask for
 * it), in [LockMode.Verify] they must match the PIN set; once accepted, [action] runs.
 */
class LockDialog(@JvmField val mode: LockMode, @JvmField val action: Function0<*>) : BlockingOverlay {
    /** True when [pin] was accepted (and [action] ran); a wrong or empty PIN leaves the dialog open. */
    fun submit(pin: String): Boolean {
        if (pin.isBlank()) return false
        when (mode) {
            LockMode.Create -> FeatureFlags.setPin(pin, true)
            LockMode.Verify -> if (pin != FeatureFlags.pin()) return false
        }
        action.invoke()
        return true
    }

    override fun toString(): String = "LockDialog($mode)"
}

/** The pages Home opens as a dialog. */
enum class Page { HiddenApps }

/** A dialog showing one [Page]. */
class PageDialog(@JvmField val page: Page) {
    override fun equals(other: Any?): Boolean = other is PageDialog && other.page == page
    override fun hashCode(): Int = page.hashCode()
    override fun toString(): String = "PageDialog($page)"
}

/** Runs after the Verify PIN dialog accepted the PIN (kind 2): closes the dialog, then runs [next]. */
class ThenAction(@JvmField val viewModel: ViewModelState, @JvmField val next: Function0<*>, @JvmField val kind: Int) :
    () -> Unit {
    override fun invoke() {
        viewModel.dialog.value = null
        next.invoke()
    }
}

/** A change of the view model that needs the PIN (run through runProtected). Kind 27 leaves Kids mode. */
class ViewModelAction(@JvmField val viewModel: ViewModelState, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            27 -> {
                KidsMode.setEnabled(false)
                viewModel.reloadApps()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
