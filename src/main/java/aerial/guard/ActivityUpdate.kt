package aerial.guard

import com.belsalor.launcher.MainActivity

/** Collects [ActivityValue]: each time Home becomes visible its device state is refreshed. */
class ActivityUpdate(val activity: MainActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (value == true) activity.viewModel.refreshOnResume()
    }
}
