package system

/** Lock and stamp (elapsedRealtime) of the last reopen as Home; see MainActivity.onCreate. */
object ReopenGuard {
    @JvmField
    var lastReopen = Long.MIN_VALUE / 2
}
