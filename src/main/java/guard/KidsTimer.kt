package guard

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import prefs.KidsMode
import java.time.Instant
import java.time.ZoneId

/**
 * Counts Kids mode usage while an app is in front (Home not [resumed]) and sends the child back to Home's block
 * screen once [KidsMode.lock] says the time is up. [update] runs on [handler]; it reschedules itself every 30 s
 * while Kids mode is active ([current] is the scheduled tick then).
 */
object KidsTimer {
    private const val TICK_MS = 30_000L

    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    /** Home is in front. */
    @JvmField @Volatile var resumed: Boolean = false
    /** Usage is being counted (Kids mode active, an app in front). */
    @JvmField @Volatile var ticking: Boolean = false
    /** The scheduled tick, or null while Kids mode is not active. */
    @JvmField @Volatile var current: Runnable? = null

    private var app: Context? = null
    private var lastTick: Long = 0L
    private val tick = Runnable { update() }

    @JvmStatic
    fun init(context: Context) {
        app = context.applicationContext ?: context
        KidsMode.prepare(context)
        handler.post { update() }
    }

    /** Counts the time since the last tick, applies the lock and schedules the next tick. */
    @JvmStatic
    fun update() {
        val now = SystemClock.elapsedRealtime()
        handler.removeCallbacks(tick)
        if (!KidsMode.isActive()) {
            ticking = false
            current = null
            lastTick = 0L
            return
        }
        val wall = System.currentTimeMillis()
        if (ticking && lastTick > 0L) KidsMode.addUsage(now - lastTick, wall)
        val locked = KidsMode.lockAt(wall) != null
        ticking = !resumed && !locked
        lastTick = if (ticking) now else 0L
        if (locked && !resumed) {
            KidsMode.setBlocking(true)
            app?.let { ctx ->
                val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .setPackage(ctx.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { ctx.startActivity(home) }
            }
        } else if (locked) {
            KidsMode.setBlocking(true)
        } else if (KidsMode.blocking.value) {
            KidsMode.setBlocking(false)
        }
        current = tick
        handler.postDelayed(tick, TICK_MS)
    }

    /** "HH:mm" of a lock time, or "-" for none. */
    @JvmStatic
    fun format(until: Long?): String {
        if (until == null) return "-"
        val t = Instant.ofEpochMilli(until).atZone(ZoneId.systemDefault()).toLocalTime()
        return String.format("%d:%02d", t.hour, t.minute)
    }
}
