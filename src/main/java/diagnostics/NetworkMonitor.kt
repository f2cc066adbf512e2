package diagnostics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The kind of the current link; the order is relied on (0 Wi-Fi, 1 Ethernet, 2 offline). */
enum class LinkKind { Wifi, Ethernet, Offline }

/** Reads the active network from the connectivity service. */
object NetworkMonitor {
    /** One reading: the link kind and whether the system validated internet access on it. */
    class Reading(@JvmField val status: LinkKind, @JvmField val validated: Boolean)

    @JvmStatic
    fun current(context: Context): Reading {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return Reading(LinkKind.Offline, false)
        val caps = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return Reading(LinkKind.Offline, false)
        }
        val status = if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) LinkKind.Ethernet else LinkKind.Wifi
        return Reading(status, caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
    }
}
