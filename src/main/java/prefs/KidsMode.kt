package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import profile.Limits
import profile.UserMode
import settings.KidsUsage
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Kids mode: a restricted profile that lets only [allowed] apps open and counts the time they are used against
 * [limits]. While [isActive], [lock] tells until when the TV is locked (allowance used up, session over until the
 * break ends, or night). State lives in the "kids" preferences file; leaving the mode goes through the PIN (the
 * view model's runProtected).
 */
object KidsMode {
    private const val FILE = "kids"
    private const val MINUTE = 60_000L
    private const val DEFAULT_BREAK_MINUTES = 15
    private const val MORNING_MINUTE = 6 * 60

    private var prefs: SharedPreferences? = null

    /** True once [prepare]/[load] has read the stored state. */
    @JvmField var initialized: Boolean = false

    /** Kids mode switched on. */
    @JvmField val enabledState: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val enabled: MutableState<Boolean> = enabledState
    /** A parent paused the restrictions (PIN) without leaving the mode. */
    private val pausedState: MutableState<Boolean> = mutableStateOf(false)
    /** Home shows the "time is up" block over everything while true. */
    @JvmField val blocking: MutableState<Boolean> = mutableStateOf(false)

    private val modeState: MutableState<UserMode> = mutableStateOf(UserMode.Kids)
    private val allowedState: MutableState<Set<String>> = mutableStateOf(emptySet())
    private val limitsState: MutableState<Limits> = mutableStateOf(Limits())
    private val usageState: MutableState<KidsUsage> = mutableStateOf(KidsUsage(0L, 0L, 0L, 0L))
    private var usageDay: String = ""
    private var blockCount: Int = 0

    @JvmStatic fun load(context: Context) = prepare(context)

    /** Reads the stored state (once per process; later calls are cheap). */
    @JvmStatic
    fun prepare(context: Context) {
        if (initialized && prefs != null) return
        val p = (context.applicationContext ?: context).getSharedPreferences(FILE, Context.MODE_PRIVATE)
        prefs = p
        enabledState.value = p.getBoolean("enabled", false)
        pausedState.value = p.getBoolean("paused", false)
        modeState.value = runCatching { UserMode.valueOf(p.getString("mode", null) ?: "Kids") }.getOrDefault(UserMode.Kids)
        allowedState.value = p.getStringSet("allowed", null)?.toSet() ?: emptySet()
        limitsState.value = Limits(p.getInt("daily_minutes", 0), p.getInt("session_minutes", 0),
            p.getInt("break_minutes", 0), p.getInt("night_minutes", 0))
        usageState.value = KidsUsage(p.getLong("used", 0L), p.getLong("continuous", 0L), p.getLong("last_use", 0L),
            p.getLong("locked_until", 0L))
        usageDay = p.getString("day", "") ?: ""
        blockCount = p.getInt("blocks", 0)
        initialized = true
    }

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) {
        prefs?.edit()?.apply(block)?.apply()
    }

    // ---- state ----
    @JvmStatic fun isSupported(): Boolean = true
    @JvmStatic fun isEnabled(): Boolean = enabledState.value
    /** Restrictions apply: the mode is on and not paused. */
    @JvmStatic fun isActive(): Boolean = enabledState.value && !pausedState.value
    /** Keys that Kids mode keeps from the child (settings, TV inputs) are swallowed while this holds. */
    @JvmStatic fun isRestricted(): Boolean = isActive()
    @JvmStatic fun mode(): UserMode = modeState.value
    @JvmStatic fun profile(): UserMode = modeState.value
    /** Package names (and "input:<id>" keys) that may open while Kids mode is active. */
    @JvmStatic fun allowed(): Set<String> = allowedState.value
    @JvmStatic fun limits(): Limits = limitsState.value
    @JvmStatic fun usage(): KidsUsage = usageState.value
    /** How often the child was sent back to the block screen today. */
    @JvmStatic fun blocks(): Int = blockCount

    /** The limits in words, for the dump. */
    @JvmStatic
    fun rules(): String {
        val l = limitsState.value
        return "daily=${l.dailyMinutes} session=${l.sessionMinutes} break=${l.breakMinutes} night=${l.nightMinutes}"
    }

    // ---- changes ----
    @JvmStatic
    fun setEnabled(on: Boolean) {
        enabledState.value = on
        pausedState.value = false
        if (!on) blocking.value = false
        edit { putBoolean("enabled", on); putBoolean("paused", false) }
    }
    @JvmStatic fun setActive(on: Boolean) = setEnabled(on)
    @JvmStatic fun setKidsActive(on: Boolean) = setEnabled(on)

    @JvmStatic
    fun setKidsPaused(paused: Boolean) {
        pausedState.value = paused
        if (paused) blocking.value = false
        edit { putBoolean("paused", paused) }
    }

    @JvmStatic fun setBlocking(on: Boolean) {
        if (on && !blocking.value) {
            blockCount++
            edit { putInt("blocks", blockCount) }
        }
        blocking.value = on
    }

    @JvmStatic
    fun setMode(mode: UserMode) {
        modeState.value = mode
        edit { putString("mode", mode.name) }
    }

    @JvmStatic
    fun setAllowed(keys: Set<String>) {
        allowedState.value = keys.toSet()
        edit { putStringSet("allowed", keys.toSet()) }
    }

    @JvmStatic
    fun setLimits(limits: Limits) {
        limitsState.value = limits
        edit {
            putInt("daily_minutes", limits.dailyMinutes); putInt("session_minutes", limits.sessionMinutes)
            putInt("break_minutes", limits.breakMinutes); putInt("night_minutes", limits.nightMinutes)
        }
    }

    /** The session length (minutes of use before a break); null removes it. */
    @JvmStatic
    fun setIntervalMinutes(minutes: Int?) = setLimits(limitsState.value.copy(sessionMinutes = minutes ?: 0))

    @JvmStatic
    fun saveUsage(usage: KidsUsage) {
        usageState.value = usage
        if (usageDay.isEmpty()) usageDay = LocalDate.now().toString()
        edit {
            putLong("used", usage.used); putLong("continuous", usage.continuous)
            putLong("last_use", usage.lastUse); putLong("locked_until", usage.lockedUntil); putString("day", usageDay)
        }
    }

    /** Leaves Kids mode and forgets its usage, limits and allowed apps. */
    @JvmStatic
    fun reset() {
        enabledState.value = false
        pausedState.value = false
        blocking.value = false
        modeState.value = UserMode.Kids
        allowedState.value = emptySet()
        limitsState.value = Limits()
        usageState.value = KidsUsage(0L, 0L, 0L, 0L)
        usageDay = ""
        blockCount = 0
        prefs?.edit()?.clear()?.apply()
    }

    /**
     * Counts [millis] of use ending at [now]: a new day starts the allowance over, a pause of at least the break
     * length starts a new session. Reaching the session length locks the TV for the break.
     */
    @JvmStatic
    fun addUsage(millis: Long, now: Long) {
        val today = dayOf(now)
        var u = usageState.value
        if (usageDay != today) {
            usageDay = today
            blockCount = 0
            edit { putInt("blocks", 0) }
            u = KidsUsage(0L, 0L, u.lastUse, u.lockedUntil)
        }
        val breakMs = breakMinutes() * MINUTE
        var continuous = u.continuous
        if (u.lastUse > 0L && now - millis - u.lastUse >= breakMs) continuous = 0L
        continuous += millis
        var lockedUntil = u.lockedUntil
        val session = limitsState.value.sessionMinutes
        if (session > 0 && continuous >= session * MINUTE && lockedUntil <= now) {
            lockedUntil = now + breakMs
            continuous = 0L
        }
        saveUsage(KidsUsage(u.used + millis, continuous, now, lockedUntil))
    }

    /** Wall time until which the TV is locked, or null while it may be used (or Kids mode is not active). */
    @JvmStatic
    fun lock(): Long? = lockAt(System.currentTimeMillis())

    @JvmStatic
    fun lockAt(now: Long): Long? {
        if (!isActive()) return null
        val u = usageState.value
        val limits = limitsState.value
        var until = if (u.lockedUntil > now) u.lockedUntil else 0L
        if (limits.dailyMinutes > 0 && dayOf(now) == usageDay && u.used >= limits.dailyMinutes * MINUTE) {
            until = maxOf(until, startOfNextDay(now))
        }
        if (limits.nightMinutes > 0) {
            val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(now), ZoneId.systemDefault())
            val minute = time.hour * 60 + time.minute
            if (minute >= limits.nightMinutes || minute < MORNING_MINUTE) {
                val morningDate = if (minute < MORNING_MINUTE) time.toLocalDate() else time.toLocalDate().plusDays(1)
                val morning = morningDate.atTime(6, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                until = maxOf(until, morning)
            }
        }
        return if (until > now) until else null
    }

    /**
     * The minutes the current allowance grants (the status header shows that minus what is used): the daily
     * allowance, else what is used plus what the session has left; 0 when no limit applies.
     */
    @JvmStatic
    fun remainingMinutes(now: Long): Int {
        val limits = limitsState.value
        val u = usageState.value
        if (limits.dailyMinutes > 0) return limits.dailyMinutes
        if (limits.sessionMinutes > 0) {
            val left = (limits.sessionMinutes * MINUTE - u.continuous).coerceAtLeast(0L)
            val used = if (dayOf(now) == usageDay) u.used else 0L
            return ((used + left + MINUTE - 1) / MINUTE).toInt().coerceAtLeast(1)
        }
        return 0
    }

    private fun breakMinutes(): Int = limitsState.value.breakMinutes.takeIf { it > 0 } ?: DEFAULT_BREAK_MINUTES

    private fun dayOf(millis: Long): String =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString()

    private fun startOfNextDay(millis: Long): Long =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1)
            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
