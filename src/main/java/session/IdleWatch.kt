package session

import android.os.Handler
import android.os.Looper
import app.wallpaper.ThumbnailCache
import com.belsalor.launcher.MainActivity
import java.lang.ref.WeakReference
import look.Wallpaper
import system.Logs

/**
 * Watches Home while it is started. [idleTask] runs 20 s into a screensaver (N..R, where the
 * system keeps Home's memory while the screensaver plays): when [onIdle] says it is still shown,
 * the backdrop and thumbnail caches are let go. [stopTask] ends the watch 20 s after onStop.
 */
object IdleWatch {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @Volatile
    @JvmField
    var started = false

    @Volatile
    @JvmField
    var onIdle: () -> Boolean = { false }

    private var activity = WeakReference<MainActivity>(null)

    @JvmField
    val idleTask = Runnable {
        if (onIdle()) {
            Logs.d("screensaver on for 20 s; letting the backdrop and thumbnail caches go")
            synchronized(Wallpaper.cache) { Wallpaper.cache.clear() }
            ThumbnailCache.clear()
        }
    }

    @JvmField
    val stopTask = Runnable {
        if (!started) {
            handler.removeCallbacks(idleTask)
            onIdle = { false }
            activity.clear()
        }
    }

    @JvmStatic
    fun start(activity: MainActivity) {
        this.activity = WeakReference(activity)
    }
}
