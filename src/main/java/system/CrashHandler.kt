/*
 * Records an uncaught exception in logcat, the app log and the "system" prefs, then passes it to
 * the previously installed handler.
 */
package system

import android.content.Context
import android.util.Log

/** Writes an uncaught exception to the log and the "system" prefs, then hands it on. */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        // Any failure while recording is swallowed, so the previous handler still runs.
        runCatching {
            val text = Log.getStackTraceString(error)
            Log.e("AerialCrash", "uncaught in ${thread.name}", error)
            Logs.d("crash in ${thread.name}: $error")
            // commit writes synchronously, before the process dies.
            Logs.app?.getSharedPreferences("system", Context.MODE_PRIVATE)?.edit()
                ?.putString("last_crash", text.take(8000))
                ?.putLong("last_crash_at", System.currentTimeMillis())?.commit()
        }
        previous?.uncaughtException(thread, error)
    }
}
