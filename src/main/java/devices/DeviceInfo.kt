package devices

/** A device that can be chosen as the network source: its input [id] and the [name] shown for it. */
class DeviceInfo(@JvmField val id: String, @JvmField val name: String?)
