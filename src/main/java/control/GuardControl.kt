package control

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import aerial.guard.BootGuardTask
import com.belsalor.launcher.dream.WelneDor
import com.belsalor.launcher.guard.HomeGuardService
import system.Boot
import welnedor.guard.GuardReceiver

/**
 * Home Guard's switch: the accessibility service [HomeGuardService] is put into (or taken out of) the system's list
 * of enabled services, which needs WRITE_SECURE_SETTINGS (granted over ADB). The options live in prefs "system":
 * keep_adb (ADB debugging kept on), guard_off_in_standby (the guard steps aside while the TV is in standby and
 * comes back on screen on) and own_screensaver (this app's dream is the system screensaver).
 */
object GuardControl {
    private const val TAG = "AerialGuard"
    private const val SERVICES = "enabled_accessibility_services"
    private const val REVIVAL_WINDOW = 10 * 60 * 1000L

    /** Held while ADB debugging is toggled (BootGuardTask kind 1). */
    @JvmField val lock = Any()

    /** ADB debugging was toggled once in this process to restart adbd. */
    @Volatile @JvmField var adbToggled = false

    /** An ADB toggle is under way. */
    @Volatile @JvmField var toggling = false

    /** [start] put the guard in place in this process; false makes the next [start] do it again. */
    @Volatile @JvmField var enabled = false

    /** The port adbd is probed on (config extra adb_probe_port). */
    @Volatile @JvmField var adbProbePort = 5555

    val port: Int get() = adbProbePort

    @Volatile private var standbyWatch: BroadcastReceiver? = null

    private fun prefs(context: Context) = context.getSharedPreferences("system", Context.MODE_PRIVATE)

    private fun component(context: Context): String =
        ComponentName(context.packageName, HomeGuardService::class.java.name).flattenToString()

    private fun canWriteSecure(context: Context) =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_SECURE_SETTINGS) ==
            PackageManager.PERMISSION_GRANTED

    private fun services(context: Context): List<String> =
        (runCatching { Settings.Secure.getString(context.contentResolver, SERVICES) }.getOrNull() ?: "")
            .split(':').filter { it.isNotBlank() }

    /** Home Guard is among the system's enabled accessibility services. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        val own = component(context)
        val short = ComponentName.unflattenFromString(own)?.flattenToShortString()
        return services(context).any { it.equals(own, true) || it.equals(short, true) }
    }

    @JvmStatic fun keepAdbEnabled(context: Context): Boolean = prefs(context).getBoolean("keep_adb", false)

    @JvmStatic fun guardOffInStandby(context: Context): Boolean = prefs(context).getBoolean("guard_off_in_standby", false)

    private fun writeServices(context: Context, list: List<String>): Boolean = runCatching {
        Settings.Secure.putString(context.contentResolver, SERVICES, list.joinToString(":"))
        if (list.isNotEmpty()) Settings.Secure.putInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        true
    }.getOrElse {
        Log.w(TAG, "could not write the accessibility services", it)
        false
    }

    /**
     * Puts Home Guard in place: ADB is kept on when asked, the standby watch is registered and the service is
     * enabled. When it was listed but is not running (and [enabled] was cleared), it is taken out and put back so
     * that the system binds it again.
     */
    @JvmStatic
    fun start(context: Context) {
        val app = context.applicationContext ?: context
        if (keepAdbEnabled(app)) enableAdb(app)
        watchStandby(app)
        if (enabled && isEnabled(app)) return
        if (!canWriteSecure(app)) {
            enabled = isEnabled(app)
            Log.i(TAG, "Home Guard: WRITE_SECURE_SETTINGS not granted; enabled=$enabled")
            return
        }
        val own = component(app)
        val others = services(app).filterNot { isOwn(app, it, own) }
        if (isEnabled(app) && HomeGuardService.instance == null) writeServices(app, others)
        enabled = writeServices(app, others + own)
        Log.i(TAG, "Home Guard switched on (running=${HomeGuardService.instance != null})")
    }

    private fun isOwn(context: Context, entry: String, own: String): Boolean =
        ComponentName.unflattenFromString(entry)?.let {
            it.packageName == context.packageName && it.className.endsWith(HomeGuardService::class.java.simpleName)
        } ?: entry.equals(own, true)

    /** Takes Home Guard out of the enabled services. */
    @JvmStatic
    fun stop(context: Context) {
        val app = context.applicationContext ?: context
        enabled = false
        if (!canWriteSecure(app)) return
        val own = component(app)
        writeServices(app, services(app).filterNot { isOwn(app, it, own) })
        Log.i(TAG, "Home Guard switched off")
    }

    /** Starts the guard when it is not running. */
    @JvmStatic
    fun ensureGuard(context: Context) {
        if (HomeGuardService.instance == null) enabled = false
        start(context)
    }

    /** Home Guard back after standby (or a revival): switched on again, and the service rechecks the front app. */
    @JvmStatic
    fun restore(context: Context) {
        enabled = false
        start(context)
        HomeGuardService.instance?.let { service -> service.handler.post { service.check(1, 5) } }
    }

    /** The activity is up: the guard's options and watch are put in place for its application. */
    @JvmStatic
    fun bind(activity: Activity) {
        val app = activity.applicationContext
        watchStandby(app)
        if (keepAdbEnabled(app)) enableAdb(app)
        if (isEnabled(app) && HomeGuardService.instance == null) ensureGuard(app)
    }

    /** Turns ADB debugging on and checks (off the caller's thread) that adbd listens. */
    @JvmStatic
    fun enableAdb(context: Context) {
        val app = context.applicationContext ?: context
        if (canWriteSecure(app)) {
            runCatching {
                if (Settings.Global.getInt(app.contentResolver, Settings.Global.ADB_ENABLED, 0) != 1) {
                    Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
                }
            }.onFailure { Log.w(TAG, "could not turn ADB debugging on", it) }
        }
        Thread(BootGuardTask(app, 1), "AerialAdb").start()
    }

    /** Makes this app's dream the system screensaver. */
    @JvmStatic
    fun enableOwnScreensaver(context: Context) {
        val app = context.applicationContext ?: context
        if (!canWriteSecure(app)) {
            Log.i(TAG, "own screensaver: WRITE_SECURE_SETTINGS not granted")
            return
        }
        val dream = ComponentName(app, WelneDor::class.java).flattenToString()
        runCatching {
            Settings.Secure.putString(app.contentResolver, "screensaver_components", dream)
            Settings.Secure.putInt(app.contentResolver, "screensaver_enabled", 1)
        }.onFailure { Log.w(TAG, "could not set the screensaver", it) }
    }

    /** The TV starts on a signal source (boot source chosen in settings, or the firmware's boot mode). */
    @JvmStatic
    fun isSignalSource(context: Context): Boolean {
        val source = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("boot_source", null)
        if (!source.isNullOrBlank()) return true
        val mode = runCatching { Settings.System.getString(context.contentResolver, "boot_app_mode") }.getOrNull()
        val target = runCatching { Settings.System.getString(context.contentResolver, "boot_app_componentname") }.getOrNull()
        return mode != null && mode != "0" && target.isNullOrBlank()
    }

    /** Notes a revival by the notification listener. */
    @JvmStatic
    fun recordRevival(context: Context, now: Long) {
        val kept = revivals(context, now) + now
        prefs(context).edit().putString("revivals", kept.joinToString(",")).putLong("revived_at", now).apply()
    }

    /** Times of the revivals within the last 10 minutes before [now]. */
    @JvmStatic
    fun revivals(context: Context, now: Long): List<Long> =
        (prefs(context).getString("revivals", null) ?: "").split(',')
            .mapNotNull { it.toLongOrNull() }.filter { now - it in 0..REVIVAL_WINDOW }

    /** The announced shutdown was one of this boot: the TV went to standby, so the announcement is dropped. */
    @JvmStatic
    fun shouldResetShutdown(context: Context): Boolean {
        val p = prefs(context)
        if (!p.contains("shutdown_announced_at")) return false
        val announced = p.getString("shutdown_announced_boot_id", null)
        return announced == null || announced == Boot.bootId()
    }

    /** Screen off (and shutdown announcements) while the guard runs; in standby the guard steps aside if asked. */
    private fun watchStandby(app: Context) {
        if (standbyWatch != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    Intent.ACTION_SHUTDOWN -> prefs(app).edit()
                        .putLong("shutdown_announced_at", System.currentTimeMillis())
                        .putString("shutdown_announced_boot_id", Boot.bootId()).apply()
                    Intent.ACTION_SCREEN_OFF -> if (guardOffInStandby(app) && isEnabled(app)) standby(app)
                }
            }
        }
        synchronized(lock) {
            if (standbyWatch != null) return
            standbyWatch = receiver
        }
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF).apply { addAction(Intent.ACTION_SHUTDOWN) }
        runCatching { ContextCompat.registerReceiver(app, receiver, filter, ContextCompat.RECEIVER_EXPORTED) }
            .onFailure { standbyWatch = null; Log.w(TAG, "could not watch for standby", it) }
    }

    private fun standby(app: Context) {
        Log.i(TAG, "standby: taking Home Guard out until the screen is on")
        stop(app)
        homeguard.StandbyGuard.pendingReceiver?.let { old -> runCatching { app.unregisterReceiver(old) } }
        val receiver = GuardReceiver(1, app)
        homeguard.StandbyGuard.pendingReceiver = receiver
        runCatching {
            ContextCompat.registerReceiver(app, receiver, IntentFilter(Intent.ACTION_SCREEN_ON), ContextCompat.RECEIVER_EXPORTED)
        }.onFailure {
            homeguard.StandbyGuard.pendingReceiver = null
            restore(app)
        }
    }
}
