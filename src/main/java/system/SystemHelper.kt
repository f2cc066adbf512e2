package system

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

/** Small probes the settings panel makes of the system. */
object SystemHelper {
    @JvmField
    val sdkLevel: Int = Build.VERSION.SDK_INT

    /**
     * The vendor's brightness controller. Only the Xiaomi TV manager offers one; it is looked up by
     * name and null anywhere else.
     */
    @JvmStatic
    fun brightnessController(): Any? = runCatching {
        val cls = Class.forName("com.xiaomi.mitv.tvmanager.TvPictureManager")
        cls.getMethod("getInstance").invoke(null)
    }.getOrNull()

    /** True when the system adjusts brightness itself (automatic mode), so no slider is shown. */
    @JvmStatic
    fun isManaged(context: Context): Boolean = runCatching {
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) ==
            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
    }.getOrDefault(false)

    /** The intent with NEW_TASK when an activity handles it, else null. */
    @JvmStatic
    fun resolve(context: Context, intent: Intent): Intent? {
        val info = runCatching {
            context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }.getOrNull() ?: return null
        return Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
