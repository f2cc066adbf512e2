package system

import android.content.Context
import android.content.SharedPreferences
import java.io.File

/** Boot identity and the once-per-screen-on rule of the boot target. */
object Boot {
    /** elapsedRealtime of the last screen on; 0 is the boot itself. */
    @Volatile
    @JvmField
    var screenOnAt = 0L

    @JvmStatic
    fun bootId(): String? = runCatching {
        File("/proc/sys/kernel/random/boot_id").readText().trim()
    }.getOrNull()

    /** True when the boot target was not opened since the screen came on in this boot. */
    @JvmStatic
    fun firstSinceScreenOn(context: Context): Boolean {
        val prefs = context.getSharedPreferences("system", Context.MODE_PRIVATE)
        if (prefs.getString("boot_open_boot_id", null) != bootId()) return true
        return prefs.getLong("boot_open_elapsed", -1L) < screenOnAt
    }

    /** A boot target is set and was not opened during this boot. */
    @JvmStatic
    fun pendingOpen(prefs: SharedPreferences): Boolean {
        val id = bootId() ?: return false
        return prefs.contains("boot_source_boot") && prefs.getString("boot_open_boot_id", null) != id
    }
}
