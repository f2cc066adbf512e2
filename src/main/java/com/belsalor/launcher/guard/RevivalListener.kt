package com.belsalor.launcher.guard

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.service.notification.NotificationListenerService
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.UserManagerCompat
import control.GuardControl
import welnedor.guard.GuardReceiver

/**
 * A notification listener the system binds at boot and keeps bound, so the launcher's process is
 * brought back when it was killed: each connection starts Home Guard's checks again (after the
 * user is unlocked). It reads no notifications.
 */
class RevivalListener : NotificationListenerService() {
    private var unlockReceiver: GuardReceiver? = null

    override fun onListenerConnected() {
        super.onListenerConnected()
        if (UserManagerCompat.isUserUnlocked(this)) {
            startChecks("listener connected")
        } else {
            val receiver = GuardReceiver(2, this)
            unlockReceiver = receiver
            ContextCompat.registerReceiver(
                this, receiver, IntentFilter(Intent.ACTION_USER_UNLOCKED), ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    override fun onListenerDisconnected() {
        dropReceiver()
        super.onListenerDisconnected()
    }

    private fun dropReceiver() {
        unlockReceiver?.let { runCatching { unregisterReceiver(it) } }
        unlockReceiver = null
    }

    fun startChecks(reason: String) {
        dropReceiver()
        Log.i("AerialGuard", "revived ($reason); starting Home Guard's checks")
        GuardControl.recordRevival(this, System.currentTimeMillis())
        GuardControl.start(this)
        HomeGuardService.instance?.let { service -> service.handler.post { service.check(0, 10) } }
    }
}
