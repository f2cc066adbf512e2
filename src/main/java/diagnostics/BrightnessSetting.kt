package diagnostics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

/**
 * The brightness helpers: [brightnessTarget] finds the setting Aerial may write to change the
 * picture brightness. TV firmwares keep it in the global `picture_backlight` (or `xiaomi_picture_backlight`, 0..100),
 * which needs WRITE_SECURE_SETTINGS; otherwise, when [allowSystem], the system `screen_brightness` (0..255), which
 * needs the write-settings grant.
 */
object BrightnessSetting {
    /** One brightness setting: its table (global or system), key and normal top value. */
    class BrightnessTarget(@JvmField val global: Boolean, @JvmField val key: String, @JvmField val max: Int) {
        fun read(context: Context): Int? = runCatching {
            if (global) Settings.Global.getInt(context.contentResolver, key)
            else Settings.System.getInt(context.contentResolver, key)
        }.getOrNull()

        fun write(context: Context, value: Int): Boolean = runCatching {
            if (global) Settings.Global.putInt(context.contentResolver, key, value)
            else Settings.System.putInt(context.contentResolver, key, value)
        }.getOrDefault(false)
    }

    @JvmStatic
    fun brightnessTarget(context: Context, allowSystem: Boolean): BrightnessTarget? {
        val secure = context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED
        if (secure) {
            for (key in listOf("picture_backlight", "xiaomi_picture_backlight")) {
                val target = BrightnessTarget(true, key, 100)
                if (target.read(context) != null) return target
            }
        }
        if (allowSystem && runCatching { Settings.System.canWrite(context) }.getOrDefault(false)) {
            val target = BrightnessTarget(false, Settings.System.SCREEN_BRIGHTNESS, 255)
            if (target.read(context) != null) return target
        }
        return null
    }
}
