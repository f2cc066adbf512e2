package system

import android.content.Intent
import android.os.SystemClock

/**
 * Pages held for a launch that may bounce back at once (Xiaomi's settings app): when Home
 * resumes within 10 s of [since], the next page is opened instead.
 */
object HeldLaunch {
    @Volatile
    @JvmField
    var pending: List<Intent> = emptyList()

    @Volatile
    @JvmField
    var since = 0L

    @JvmStatic
    @Synchronized
    fun take(): Intent? {
        val list = pending
        if (list.isEmpty()) return null
        if (SystemClock.uptimeMillis() - since > 10000L) {
            pending = emptyList()
            return null
        }
        pending = list.drop(1)
        return list.first()
    }
}
