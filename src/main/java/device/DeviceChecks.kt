package device

import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager

/** Device checks for the diagnostics report. */
object DeviceChecks {
    /** A system property (android.os.SystemProperties), or null when it is unset or can't be read. */
    @JvmStatic
    fun systemProperty(name: String): String? = runCatching {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String?
    }.getOrNull()?.takeIf { it.isNotEmpty() }

    /** An HDMI playback device (a box or stick, HDMI-CEC device type 4) rather than a TV panel. */
    @JvmStatic
    fun isPlaybackDevice(): Boolean =
        systemProperty("ro.hdmi.device_type")?.split(',')?.any { it.trim() == "4" } == true

    /** The system fixes the volume (the TV or receiver controls it). */
    @JvmStatic
    fun isVolumeFixed(context: Context): Boolean =
        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.isVolumeFixed == true

    /** A low-end device: the system's low-RAM flag, under 1.5 GB of memory, or at most 2 cores. */
    @JvmStatic
    fun isLowEnd(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val info = ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
        return am.isLowRamDevice || (info.totalMem in 1 until 1536L * 1024 * 1024) ||
            Runtime.getRuntime().availableProcessors() <= 2
    }
}
