package aerial.guard

import com.belsalor.launcher.MainActivity

/** A snapshot read for `snapshotFlow`; kind 2 is whether Home is visible (resumed and the TV awake). */
class ActivityValue(val kind: Int, val activity: MainActivity) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> activity.viewModel.isVisible()
    }
}
