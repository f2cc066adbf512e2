package system

import android.app.Activity
import android.content.Context
import android.os.Build

/**
 * On a 4K panel driven with a 1080p UI, the UI can be drawn at the panel's resolution: the scale is
 * panel width over UI width. The "uhd_canvas" prefs force it on or off ("forced"), and "slow" (set
 * by the frame check) turns it off until cleared.
 */
object UhdScale {
    @Volatile
    @JvmField
    var mode = "off"

    @JvmStatic
    fun scale(activity: Activity): Float {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return 1f.also { mode = "off (sdk)" }
        val screen = activity.display ?: return 1f.also { mode = "off (no display)" }
        val metrics = activity.resources.displayMetrics
        val uiWidth = maxOf(metrics.widthPixels, metrics.heightPixels)
        val panelWidth = maxOf(screen.mode.physicalWidth, screen.mode.physicalHeight)
        val ratio = if (uiWidth > 0) panelWidth.toFloat() / uiWidth else 1f
        val prefs = activity.getSharedPreferences("uhd_canvas", Context.MODE_PRIVATE)
        val on = when {
            prefs.contains("forced") -> prefs.getBoolean("forced", false).also { mode = if (it) "forced" else "forced off" }
            prefs.getBoolean("slow", false) -> false.also { mode = "off (slow)" }
            else -> (ratio >= 1.5f).also { mode = if (it) "auto" else "off (panel ${panelWidth}px)" }
        }
        return if (on && ratio > 1f) ratio else 1f
    }
}
