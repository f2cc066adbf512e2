package profile

/**
 * Kids mode limits in minutes, 0 meaning none: a daily allowance, a session length after which a break of
 * [breakMinutes] is forced, and [nightMinutes], the minute of the day (counted from midnight) from which the TV
 * stays locked until 06:00.
 */
data class Limits(
    @JvmField val dailyMinutes: Int = 0,
    @JvmField val sessionMinutes: Int = 0,
    @JvmField val breakMinutes: Int = 0,
    @JvmField val nightMinutes: Int = 0,
)
