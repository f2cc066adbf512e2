package diagnostics

/** A network reading as [KeyNames] takes it: the view model's [system.NetworkStatus] plus a one-line [summary]. */
class NetworkState(type: LinkKind, ssid: String?, signal: Int, connecting: Boolean) :
    system.NetworkStatus(type, ssid, signal, connecting) {
    val summary: String
        get() = when (type) {
            LinkKind.Offline -> if (connecting) "offline (connecting)" else "offline"
            LinkKind.Ethernet -> "ethernet"
            LinkKind.Wifi -> "wifi ${ssid ?: "-"} signal=$signal/4"
        }
}

/** The network line the screen receiver keeps in the view model. */
class NetworkSummary(@JvmField val state: NetworkState) {
    val text: String get() = state.summary
    override fun toString() = text
}
