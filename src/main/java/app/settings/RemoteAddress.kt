package app.settings

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address
import java.security.SecureRandom

/** Port of the phone upload page. */
const val REMOTE_PORT = 8790

/**
 * The address a phone opens to reach this TV: "http://<local IPv4>:8790/<token>", the token made once and kept in
 * prefs "system" ("remote_token"); null while the TV's active network has no site-local IPv4 address (offline).
 */
fun loadRemoteAddress(context: Context): String? {
    val host = runCatching {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return null
        cm.getLinkProperties(cm.activeNetwork)?.linkAddresses.orEmpty()
            .map { it.address }
            .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
            ?.hostAddress
    }.getOrNull() ?: return null
    val prefs = context.getSharedPreferences("system", Context.MODE_PRIVATE)
    var token = prefs.getString("remote_token", null)
    if (token.isNullOrEmpty()) {
        val bytes = ByteArray(6)
        SecureRandom().nextBytes(bytes)
        token = bytes.joinToString("") { "%02x".format(it) }
        prefs.edit().putString("remote_token", token).apply()
    }
    return "http://$host:$REMOTE_PORT/$token"
}
