package guard

import android.content.Context
import android.os.SystemClock
import androidx.core.os.UserManagerCompat
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.guard.HomeGuardService
import system.Logs

/** Whether Home is shown, and what the guard is told about it. */
object HomeWatch {
    @Volatile
    @JvmField
    var homeShown = false

    @Volatile
    @JvmField
    var shownAt = 0L

    @Volatile
    @JvmField
    var startedAt = 0L

    @JvmStatic
    fun isUserUnlocked(context: Context): Boolean = UserManagerCompat.isUserUnlocked(context)

    @JvmStatic
    fun onStart(activity: MainActivity) {
        startedAt = SystemClock.uptimeMillis()
    }

    @JvmStatic
    fun setHomeShown(activity: MainActivity, shown: Boolean) {
        homeShown = shown
        if (shown) shownAt = SystemClock.uptimeMillis()
        activity.getSharedPreferences("system", Context.MODE_PRIVATE).edit()
            .putLong(if (shown) "home_shown_at" else "home_hidden_at", System.currentTimeMillis()).apply()
    }

    /** Home came to front: anything the guard kept for a launch from Home is over. */
    @JvmStatic
    fun update(activity: MainActivity, packageName: String?) {
        HomeGuardService.instance?.foreground = packageName ?: activity.packageName
    }

    /** The guard learns that Home is in front. */
    @JvmStatic
    fun attach(service: HomeGuardService) {
        service.aerialPausedAt = Long.MIN_VALUE / 2
        service.homeSeenAt = SystemClock.uptimeMillis()
    }

    /** Without the guard running, a resume is the only moment to notice a stock Home was allowed. */
    @JvmStatic
    fun afterResume(activity: MainActivity) {
        if (GuardActions.otherHomeAllowed()) {
            GuardActions.otherHomeAllowedUntil = 0L
            Logs.d("back to Home; another Home is no longer allowed")
        }
    }
}
