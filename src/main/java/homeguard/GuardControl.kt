package homeguard

import android.app.Activity
import android.content.Context
import welnedor.guard.GuardReceiver

/**
 * Home Guard in standby: the screen-on receiver it waits on, and the switch calls of the guard receivers (the work
 * is [control.GuardControl]'s).
 */
object GuardControl {
    /** The screen-on receiver registered when the guard stepped aside for standby; cleared once it acts. */
    @Volatile
    @JvmField
    var pendingReceiver: GuardReceiver? = null

    @JvmStatic fun isEnabled(context: Context): Boolean = control.GuardControl.isEnabled(context)
    @JvmStatic fun shouldResetShutdown(context: Context): Boolean = control.GuardControl.shouldResetShutdown(context)
    @JvmStatic fun restore(context: Context) = control.GuardControl.restore(context)
    @JvmStatic fun bind(activity: Activity) = control.GuardControl.bind(activity)
}
