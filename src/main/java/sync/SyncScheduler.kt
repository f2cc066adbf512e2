package sync

import android.os.Handler
import android.os.Looper
import media.MediaSourceRepository

/** Syncs the media sources [seconds] s from now; a later request replaces a waiting one. */
object SyncScheduler {
    private val handler = Handler(Looper.getMainLooper())
    private val task = Runnable { Thread({ MediaSourceRepository.sync() }, "AerialSync").start() }

    @JvmStatic
    fun schedule(seconds: Int) {
        handler.removeCallbacks(task)
        handler.postDelayed(task, seconds * 1000L)
    }
}
