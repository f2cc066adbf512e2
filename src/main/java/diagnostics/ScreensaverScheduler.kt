package diagnostics

import android.os.Handler
import android.os.Looper
import com.belsalor.launcher.MainActivity

/**
 * The flow-driven screensaver start: the collector posts one start task on [handler] while [scheduled] is set and
 * keeps the [activity] it is for; [cancel] drops the pending start.
 */
object ScreensaverScheduler {
    @JvmField
    @Volatile
    var activity: MainActivity? = null

    @JvmField
    @Volatile
    var scheduled: Boolean = false

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun cancel() {
        handler.removeCallbacksAndMessages(null)
        scheduled = false
        activity = null
    }
}
