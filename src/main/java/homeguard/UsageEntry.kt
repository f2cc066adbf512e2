package homeguard

/** A move to the foreground found in the usage events: package, activity class and time (ms). */
class UsageEntry(@JvmField val first: String, @JvmField val second: String?, @JvmField val time: Long)
