package diagnostics

import android.content.Context
import android.os.SystemClock

/** Screen-state bookkeeping of the launcher's screen receiver. */
object ScreenEvents {
    /** elapsedRealtime of the last screen off, -1 before the first. */
    @JvmField
    @Volatile
    var screenOffAt: Long = -1L

    /** The screen went off: remembers when, and drops a pending screensaver start (there is nothing to cover). */
    @JvmStatic
    fun onScreenOff(context: Context) {
        screenOffAt = SystemClock.elapsedRealtime()
        ScreensaverScheduler.cancel()
        AppLog.d("screen off")
    }
}
