package com.belsalor.launcher.guard

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import com.belsalor.launcher.MainActivity
import diagnostics.AppLog
import guard.GuardActions
import homeguard.UsageEntry
import java.util.concurrent.ConcurrentHashMap
import system.Boot

/**
 * Home Guard: an accessibility service that keeps this launcher as Home over the TV's stock
 * launcher. It follows the app in front and the keys pressed, brings Home back when a stock
 * launcher covers it without the user asking for it, and sends Home for the launcher.
 */
class HomeGuardService : AccessibilityService() {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** elapsedRealtime of the last (re)start by the boot receiver or the connection. */
    @JvmField
    var lastStart = 0L

    /** uptime of the Home key press that pauses Home for the system's Home. */
    @JvmField
    var aerialPausedAt = Long.MIN_VALUE / 2

    /** uptime of the last screen on; MainActivity restores Home once for it. */
    @JvmField
    var wakeRequestedAt = Long.MIN_VALUE / 2

    /** uptime of the last Home action this service performed for the launcher. */
    @JvmField
    var lastGlobalAction = Long.MIN_VALUE / 2

    /** uptime when Home was last seen in front. */
    @JvmField
    var homeSeenAt = 0L

    @Volatile
    @JvmField
    var foreground: String? = null

    /** For each trigger, the packages sent away for covering Home. */
    @JvmField
    val keptAway = LinkedHashMap<String, MutableList<String>>()

    /** The HDMI-CEC choices (prefs "system"): the input and player Home stands for. */
    @JvmField
    var cecOptions: Map<String, String?> = emptyMap()

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_SCREEN_ON) {
                screenOnAt = SystemClock.uptimeMillis()
                Boot.screenOnAt = SystemClock.elapsedRealtime()
                wakeRequestedAt = SystemClock.uptimeMillis()
            }
        }
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
        appContext = applicationContext
        lastStart = SystemClock.elapsedRealtime()
        reload()
        applyOptions()
        ContextCompat.registerReceiver(
            this, screenReceiver, IntentFilter(Intent.ACTION_SCREEN_ON), ContextCompat.RECEIVER_EXPORTED
        )
        Log.i("AerialGuard", "Home Guard connected")
        val waiting = synchronized(pending) { pending.toList().also { pending.clear() } }
        waiting.forEach { handler.post(it) }
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return
        val pkg = event.packageName?.toString() ?: return
        foreground = pkg
        if (pkg == packageName) {
            homeSeenAt = SystemClock.uptimeMillis()
            return
        }
        keepAway("window", pkg)
    }

    /** Brings Home back when a stock launcher came to front that nobody asked for. */
    private fun keepAway(trigger: String, pkg: String): Boolean {
        if (!GuardActions.isStockHome(pkg) || GuardActions.otherHomeAllowed()) return false
        // A Home action of our own is what brought it; the launcher asked for it.
        if (SystemClock.uptimeMillis() - lastGlobalAction < 1500L) return false
        synchronized(keptAway) { keptAway.getOrPut(trigger) { ArrayList() }.let { if (pkg !in it) it.add(pkg) } }
        AppLog.d("guard: $pkg covered Home ($trigger); bringing Home back")
        reopenAerial(this, false, 1)
        return true
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            keyDownTimes[event.keyCode] = event.downTime
            if (event.keyCode == KeyEvent.KEYCODE_HOME && foreground == packageName) aerialPausedAt = SystemClock.uptimeMillis()
        }
        return false
    }

    override fun onInterrupt() {}

    override fun onUnbind(intent: Intent?): Boolean {
        stop()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

    private fun stop() {
        if (instance === this) instance = null
        runCatching { unregisterReceiver(screenReceiver) }
        handler.removeCallbacksAndMessages(null)
    }

    /** The system's Home was asked for from Home within the last 2 s. */
    fun isAerialPaused(): Boolean = SystemClock.uptimeMillis() - aerialPausedAt < 2000L

    fun foregroundPackage(): String? = rootInActiveWindow?.packageName?.toString() ?: foreground

    fun refresh() {
        rootInActiveWindow?.packageName?.toString()?.let { foreground = it }
    }

    /** Back to Home after standby or a wake. */
    fun restore() {
        reopenAerial(this, true, 2)
    }

    /** Checks once a second, [times] times in all, that no stock launcher covers Home. */
    fun check(reason: Int, times: Int) {
        if (times <= 0) return
        refresh()
        val pkg = foreground
        if (pkg != null && pkg != packageName && keepAway("check $reason", pkg)) return
        handler.postDelayed({ check(reason, times - 1) }, 1000L)
    }

    /** The last app other than this one that came to front within [windowMillis]. */
    fun findRecentEntry(windowMillis: Long): UsageEntry? {
        val usage = getSystemService(UsageStatsManager::class.java) ?: return null
        val now = System.currentTimeMillis()
        val events = runCatching { usage.queryEvents(now - windowMillis, now) }.getOrNull() ?: return null
        val event = UsageEvents.Event()
        var found: UsageEntry? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED && event.packageName != packageName)
                found = UsageEntry(event.packageName, event.className, event.timeStamp)
        }
        return found
    }

    fun reload() {
        val prefs = getSharedPreferences("system", Context.MODE_PRIVATE)
        cecOptions = listOf("cec_home_input", "cec_home_player", "cec_home_input_setting")
            .associateWith { prefs.getString(it, null) }
    }

    /** Window changes and the keys (for the key times MainActivity reads) are what the guard needs. */
    fun applyOptions() {
        val info = serviceInfo ?: return
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
        info.flags = info.flags or AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS
        serviceInfo = info
    }

    companion object {
        @Volatile
        @JvmField
        var instance: HomeGuardService? = null

        /** Run on the service's handler once it connects. */
        @JvmField
        val pending: MutableList<Runnable> = ArrayList()

        /** Down time (uptime) of the last press of each key the service saw. */
        @JvmField
        val keyDownTimes: MutableMap<Int, Long> = ConcurrentHashMap()

        @Volatile
        @JvmField
        var screenOnAt = 0L

        @Volatile
        @JvmField
        var homeResumed = false

        @Volatile
        @JvmField
        var homeResumedAt = 0L

        @Volatile
        @JvmField
        var homePausedAt = 0L

        @Volatile
        @JvmField
        var appContext: Context? = null

        /** What the guard can do for the screensaver picker (standby needs P+). */
        @JvmField
        val entries: List<String> = listOf("home", "standby")

        /**
         * Starts Home again. With [wake] it says that the TV was brought back on wake (the boot
         * target may open). [reason] is logged.
         */
        @JvmStatic
        fun reopenAerial(service: HomeGuardService, wake: Boolean, reason: Int) {
            val intent = Intent(service, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            if (wake) intent.putExtra("com.belsalor.launcher.WOKE", true)
            Log.i("AerialGuard", "reopening Home (reason $reason${if (wake) ", wake" else ""})")
            runCatching { service.startActivity(intent) }
                .exceptionOrNull()?.let { Log.w("AerialGuard", "could not reopen Home", it) }
        }
    }
}
