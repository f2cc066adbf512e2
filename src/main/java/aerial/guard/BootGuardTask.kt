/*
 * Runs one boot-time or maintenance action on whatever thread executes it, picked by the integer
 * kind given at construction. Kind 0 shows MainActivity when the system property
 * sys.boot_completed is not "1". Kind 1 probes a local port and, if nothing answers, turns the
 * global adb_enabled setting off and on. Kinds 2 to 7 go to GuardControl or SystemCompile, and
 * kind 8 hands kind 9 to a new executor thread. Any other kind queues JobAction(1) through Jobs.
 * Kind-1 runs share GuardControl's lock and flags.
 */
package aerial.guard

import actions.JobAction
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import background.Jobs
import com.belsalor.launcher.MainActivity
import control.GuardControl
import diagnostics.AppLog
import migration.SystemCompile
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class BootGuardTask(val context: Context, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // SystemProperties is reached by reflection. Any failure here gives null, and null
                // is handled the same as a value other than "1".
                val bootCompleted = runCatching {
                    Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                        .invoke(null, "sys.boot_completed") as String
                }.getOrNull()
                // Null, "0" or any other string besides "1" starts MainActivity.
                if (bootCompleted != "1") {
                    AppLog.d("boot not finished 90 s after leaving it to the firmware's FallbackHome; showing Aerial")
                    runCatching {
                        // NEW_TASK is needed because the context may not be an Activity. A failed
                        // start is swallowed by the surrounding runCatching.
                        context.startActivity(
                            Intent(context, MainActivity::class.java)
                                .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            }
            1 -> {
                val port = GuardControl.port
                try {
                    // Connects with a 400 ms timeout, and use closes the socket. If the connection
                    // succeeds, something is listening, so nothing is toggled.
                    Socket().use { socket -> socket.connect(InetSocketAddress("127.0.0.1", port), 400) }
                    return
                } catch (e: Exception) {
                    // adbd is not listening on its port
                }
                // Toggles ADB debugging once, early after boot, so that adbd gets restarted
                synchronized(GuardControl.lock) {
                    // The adbToggled flag is set before the attempt, so a failed toggle is not
                    // retried while it stays set. elapsedRealtime counts deep sleep, so the window
                    // is the first 180 s since boot.
                    if (!GuardControl.adbToggled && SystemClock.elapsedRealtime() <= 180000L) {
                        GuardControl.adbToggled = true
                        // Cleared in the finally block, so other readers never see toggling stuck
                        // at true, even if the block throws.
                        GuardControl.toggling = true
                        try {
                            // Writes to Settings.Global throw SecurityException without the needed
                            // permission. That error is caught here and only logged.
                            val error = runCatching {
                                Settings.Global.putInt(context.contentResolver, "adb_enabled", 0)
                                Thread.sleep(1000L)
                                Settings.Global.putInt(context.contentResolver, "adb_enabled", 1)
                                Log.i(
                                    "AerialGuard",
                                    "adb_enabled was on but adbd was not listening; toggled it to restart it"
                                )
                            }.exceptionOrNull()
                            if (error != null) {
                                Log.w("AerialGuard", "could not toggle ADB debugging", error)
                            }
                        } finally {
                            GuardControl.toggling = false
                        }
                    }
                }
            }
            2 -> {
                GuardControl.enabled = false
                GuardControl.start(context)
            }
            3 -> GuardControl.stop(context)
            4 -> SystemCompile.compile(context)
            5 -> SystemCompile.compile(context)
            6 -> SystemCompile.compile(context)
            7 -> SystemCompile.needed.value = SystemCompile.isNeeded(context)
            // With core size 0, max 1 and an unbounded queue, one worker thread runs the kind-9
            // task. Kind 9 falls to the else branch, so the Jobs.enqueue call happens off the
            // caller's thread.
            8 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                .execute(BootGuardTask(context, 9))
            else -> Jobs.enqueue(context, JobAction(1), Jobs.defaultOptions, false)
        }
    }
}
