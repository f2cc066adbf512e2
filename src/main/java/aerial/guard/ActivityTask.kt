package aerial.guard

import androidx.lifecycle.Lifecycle
import com.belsalor.launcher.MainActivity
import diagnostics.AppLog

/** Kind 0 runs 4 s after the boot input was opened by name: it logs when Home is still in front. */
class ActivityTask(val kind: Int, val activity: MainActivity) : Runnable {
    override fun run() {
        when (kind) {
            else -> if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                AppLog.d("Home is still in front 4 s after opening the boot input")
            }
        }
    }
}
