package guard

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import com.belsalor.launcher.guard.HomeGuardService
import system.Logs

/** What MainActivity asks of Home Guard ([HomeGuardService]). */
object GuardActions {
    /** uptime until which another Home may stay in front without being sent away. */
    @Volatile
    @JvmField
    var otherHomeAllowedUntil = 0L

    private val notes = ArrayDeque<String>()

    /** The user chose another Home (or an app that is one): the guard lets it be for 10 s. */
    @JvmStatic
    fun allowOtherHome(context: Context?) {
        otherHomeAllowedUntil = SystemClock.uptimeMillis() + 10000L
        note("another Home allowed for 10 s")
    }

    @JvmStatic
    fun otherHomeAllowed(): Boolean = SystemClock.uptimeMillis() < otherHomeAllowedUntil

    /** A Home app of the system other than this launcher. */
    @JvmStatic
    fun isStockHome(packageName: String): Boolean {
        val context = HomeGuardService.appContext ?: Logs.app ?: return false
        if (packageName == context.packageName) return false
        return runCatching {
            context.packageManager.queryIntentActivities(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0
            ).any { it.activityInfo.packageName == packageName }
        }.getOrDefault(false)
    }

    @JvmStatic
    @Synchronized
    fun note(text: String) {
        notes.addLast("${SystemClock.elapsedRealtime() / 1000} s $text")
        while (notes.size > 30) notes.removeFirst()
        Logs.d("guard: $text")
    }

    /** The guard filters key events, so a key it saw may be one the activity never gets. */
    @JvmStatic
    fun ownsKeys(context: Context): Boolean {
        val service = HomeGuardService.instance ?: return false
        val info = service.serviceInfo ?: return false
        return info.flags and AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS != 0
    }

    /** Puts the TV to standby through the guard (lock screen action, P+). False without the guard. */
    @JvmStatic
    fun sleep(reason: String): Boolean {
        val service = HomeGuardService.instance ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val done = service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN)
        note("standby for $reason: ${if (done) "done" else "refused"}")
        return done
    }

    @JvmStatic
    @Synchronized
    fun status(): String = buildString {
        val service = HomeGuardService.instance
        append("Home Guard ").append(if (service != null) "running" else "not running")
        if (service != null) {
            append(", foreground ").append(service.foregroundPackage() ?: "-")
            append(", kept away ").append(service.keptAway)
        }
        notes.forEach { append('\n').append("  ").append(it) }
    }
}
