package system

/** The network line of the settings panel: the kind of link, the Wi-Fi name and signal (0..4). */
open class NetworkStatus(
    @JvmField val type: diagnostics.LinkKind,
    @JvmField val ssid: String?,
    @JvmField val signal: Int,
    @JvmField val connecting: Boolean,
)
