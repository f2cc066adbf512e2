package homeguard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import control.GuardControl
import diagnostics.AppLog

/**
 * The system-event receiver's work off the main thread while Home Guard is enabled (kind 1): the
 * guard is started again for the event. The broadcast is finished afterwards.
 */
class BroadcastTask(
    private val context: Context,
    private val intent: Intent,
    private val pendingResult: BroadcastReceiver.PendingResult?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            if (kind == 1) {
                AppLog.d("${intent.action}: starting Home Guard again")
                GuardControl.start(context)
            }
        } finally {
            pendingResult?.finish()
        }
    }
}
