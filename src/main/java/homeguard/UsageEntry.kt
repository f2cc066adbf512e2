package homeguard

/** A move to the foreground found in the usage events: package, activity class and time (ms). */
class UsageEntry(@JvmField val packageName: String, @JvmField val className: String?, @JvmField val time: Long)
