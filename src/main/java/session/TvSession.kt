package session

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.belsalor.launcher.MainActivity
import system.Logs

/**
 * Tracks the TV input opened from Home. [monitor] follows whether Home is in front; [pending] is an
 * input launch that may bounce (Home pauses and resumes at once): it is started again from
 * MainActivity.onResumeWork.
 */
object TvSession {
    class Monitor {
        @JvmField
        var active = false
        @JvmField
        var changedAt = 0L

        fun update() {
            changedAt = SystemClock.elapsedRealtime()
        }

        fun log(message: String) = Logs.d("tv session: $message")
    }

    class Pending(@JvmField val target: Intent) {
        /** Run instead of a resume when set. */
        @JvmField
        var onResume: Runnable? = null
        @JvmField
        var armed = true
        @JvmField
        var paused = false
        @JvmField
        var pausedAt = 0L
        @JvmField
        var checking = false
        @JvmField
        var check: Runnable = Runnable { }
    }

    @JvmField
    val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    @JvmField
    var monitor: Monitor? = null

    @Volatile
    @JvmField
    var pending: Pending? = null

    @Volatile
    @JvmField
    var homeResumed = false

    @Volatile
    private var state: Any = ResumedState

    private var app: Context? = null

    @JvmStatic
    fun init(activity: MainActivity) {
        app = activity.applicationContext
        if (monitor == null) monitor = Monitor()
    }

    @JvmStatic
    fun state(): Any = state

    @JvmStatic
    fun setState(value: Any) {
        state = value
    }

    /** A launch of [target] from Home was made; it is watched for a bounce. */
    @JvmStatic
    fun arm(target: Intent) {
        pending = Pending(target)
    }

    /** Forgets a pending launch older than [seconds] s (a launch that stayed is over). */
    @JvmStatic
    fun refresh(seconds: Int) {
        val current = pending ?: return
        if (current.paused && SystemClock.elapsedRealtime() - current.pausedAt > seconds * 1000L) pending = null
    }

    /** The input bounced back to Home: start it once more. */
    @JvmStatic
    fun resume(target: Intent) {
        pending = null
        val context = app ?: return
        monitor?.log("opening ${target.component ?: target.data} again after it bounced back to Home")
        runCatching { context.startActivity(Intent(target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
