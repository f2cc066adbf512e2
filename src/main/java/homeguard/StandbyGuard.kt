package homeguard

import welnedor.guard.GuardReceiver

/** Home Guard in standby: the screen-on receiver it waits on (the work is [control.GuardControl]'s). */
object StandbyGuard {
    /** The screen-on receiver registered when the guard stepped aside for standby; cleared once it acts. */
    @Volatile
    @JvmField
    var pendingReceiver: GuardReceiver? = null
}
