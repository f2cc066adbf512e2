package control

import android.content.BroadcastReceiver
import android.content.Context
import android.os.SystemClock
import com.belsalor.launcher.guard.BootReceiver
import diagnostics.AppLog

/** The boot receiver's work on its own thread (a Runnable, or the block of `thread`); the broadcast is finished when it is done. */
class BootTask(
    private val receiver: BootReceiver,
    private val context: Context,
    private val action: String?,
    private val pendingResult: BroadcastReceiver.PendingResult,
    private val receivedAt: Long,
) : Runnable, () -> Unit {
    override fun invoke() = run()

    override fun run() {
        try {
            AppLog.d("boot: $action, ${SystemClock.elapsedRealtime() - receivedAt} ms after it was received")
            BootReceiver.startGuardAfterBoot(context, action)
        } finally {
            pendingResult.finish()
        }
    }
}
