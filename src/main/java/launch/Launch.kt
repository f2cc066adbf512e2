package launch

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import android.content.Context
import android.content.Intent
import android.os.Build

/** Launch helpers of MainActivity. */
object Launch {
    /** Since Q an activity may start others only while it is visible (background start rule). */
    @JvmStatic
    fun canLaunchDirect(activity: ComponentActivity): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** How many Home activities are installed. */
    @JvmStatic
    fun launcherCount(context: Context): Int = runCatching {
        context.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0
        ).map { it.activityInfo.packageName }.distinct().size
    }.getOrDefault(1)

    /** The launch intent as started from Home: its own task, brought forward when already running. */
    @JvmStatic
    fun wrap(context: Context, intent: Intent): Intent =
        Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
}
