package aerial.guard

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import com.belsalor.launcher.guard.HomeGuardService

/** Home Guard's state as the diagnostics report it. */
object GuardStatus {
    /** The guard's accessibility service is connected in this process. */
    @JvmStatic
    fun isRunning(): Boolean = HomeGuardService.instance != null

    /** The app may read usage stats (the guard's fallback to find the app in front). */
    @JvmStatic
    fun hasUsageAccess(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
        val mode = runCatching {
            @Suppress("DEPRECATION")
            ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        }.getOrDefault(AppOpsManager.MODE_ERRORED)
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
