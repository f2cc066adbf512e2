package tasks

import android.content.BroadcastReceiver
import android.content.Context
import control.GuardControl

/**
 * A receiver's work run on an executor. 16: the guard receiver's broadcast; Home Guard is put back
 * for the context it came with.
 */
class ReceiverTask(private val receiver: BroadcastReceiver, private val kind: Int, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            16 -> (value as? Context)?.let { GuardControl.restore(it) }
        }
    }
}
