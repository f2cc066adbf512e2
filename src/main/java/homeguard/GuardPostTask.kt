package homeguard

import com.belsalor.launcher.guard.HomeGuardService
import diagnostics.AppLog
import guard.GuardActions

/**
 * Runs on Home Guard's handler with the app that last came to front within the usage window (TaskRunnable kind 1):
 * [recent] is its (package, activity), null when none did. A stock launcher found there covered Home without the
 * user asking for it, so the guard notes it under [reason] (the guard's keptAway list) and brings Home back.
 */
class GuardPostTask(
    private val recent: Pair<*, *>?,
    private val service: HomeGuardService,
    private val reason: Int,
) : Runnable {
    override fun run() {
        val pkg = recent?.first as? String ?: return
        if (pkg == service.packageName) return
        if (!GuardActions.isStockHome(pkg) || GuardActions.otherHomeAllowed()) return
        val trigger = "recent $reason"
        synchronized(service.keptAway) {
            service.keptAway.getOrPut(trigger) { ArrayList() }.let { if (pkg !in it) it.add(pkg) }
        }
        AppLog.d("guard: $pkg (${recent.second}) came to front over Home ($trigger); bringing Home back")
        HomeGuardService.reopenAerial(service, false, reason)
    }
}
