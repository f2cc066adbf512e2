package system

import android.content.Intent
import android.content.pm.PackageManager
import com.belsalor.launcher.MainActivity

/** On every resume: is this launcher still the default Home? The settings panel reads the answer. */
object ResumeCheck {
    @JvmStatic
    fun run(activity: MainActivity) {
        val resolved = runCatching {
            activity.packageManager.resolveActivity(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY
            )
        }.getOrNull()
        val state = when {
            resolved?.activityInfo == null -> DefaultHomeState.Unknown
            resolved.activityInfo.packageName == activity.packageName -> DefaultHomeState.Default
            // The resolver itself stands for "no default chosen yet".
            resolved.activityInfo.packageName == "android" -> DefaultHomeState.NotDefault
            else -> DefaultHomeState.NotDefault
        }
        if (activity.viewModel.defaultHome.value != state) {
            Logs.d("default Home: $state")
            activity.viewModel.defaultHome.value = state
        }
    }
}
