package app.util

import android.os.Handler
import android.os.Looper
import diagnostics.ScreensaverScheduler

/**
 * A user event that did not come in as a key (a selection the user settled on): it counts as input, so the
 * screensaver is scheduled afresh.
 */
object Events {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun dispatch() {
        val activity = ScreensaverScheduler.activity ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) activity.rescheduleScreensaver()
        else main.post { activity.rescheduleScreensaver() }
    }
}
