package system

import android.content.Context
import android.os.Build
import android.util.Log

/** Whaley TVs keep a standby light on; it is switched off through the vendor's property. */
object Whaley {
    @JvmStatic
    fun isWhaley(context: Context): Boolean =
        Build.MANUFACTURER.contains("whaley", ignoreCase = true) || Build.BRAND.contains("whaley", ignoreCase = true)

    /** Stand-in for the vendor call: sets the light property; false when the system refuses. */
    @JvmStatic
    fun lightOff(): Boolean {
        val done = runCatching {
            Class.forName("android.os.SystemProperties").getMethod("set", String::class.java, String::class.java)
                .invoke(null, "persist.sys.whaley.led", "0")
        }.isSuccess
        Log.i("AerialGuard", "Whaley light off: ${if (done) "done" else "refused"}")
        return done
    }
}
