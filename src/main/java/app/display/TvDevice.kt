package app.display

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

/** Names the TV model for the update page. */
object TvDevice {
    /**
     * The model's code, "maker-model" in lower case with anything but letters, digits and '-' left out (for
     * instance "xiaomi-mitv-mssp2"), or null on a device that is not a TV or names no model.
     */
    @JvmStatic
    fun idFor(context: Context): String? {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) return null
        val raw = listOf(Build.MANUFACTURER, Build.MODEL).filter { !it.isNullOrBlank() }.joinToString("-")
        val id = raw.lowercase(Locale.ROOT).replace(' ', '-').filter { it.isLetterOrDigit() || it == '-' }
        return id.ifEmpty { null }
    }
}
