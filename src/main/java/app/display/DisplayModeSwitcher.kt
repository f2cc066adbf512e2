package app.display

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import kotlin.math.abs

/** Asks the window for the fastest display mode of the current size. */
object DisplayModeSwitcher {
    /**
     * From the display's modes of [current]'s size, picks the fastest one up to [config]'s limit and makes it the
     * window's preferred mode. Only a TV ([isTv]) and an activity's context switch; the result tells whether a
     * switch was asked for.
     */
    @JvmStatic
    fun switchMode(context: Context, config: DisplayConfig, current: DisplayMode, isTv: Boolean): Boolean {
        if (!isTv || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val activity = findActivity(context) ?: return false
        @Suppress("DEPRECATION")
        val display = activity.windowManager.defaultDisplay ?: return false
        val best = display.supportedModes
            .filter {
                it.physicalWidth == current.width && it.physicalHeight == current.height &&
                    it.refreshRate <= config.maxRefreshRate + 0.5f
            }
            .maxByOrNull { it.refreshRate } ?: return false
        // Rates within 0.5 Hz count as the same (59.94 and 60).
        if (abs(best.refreshRate - current.refreshRate) < 0.5f) return false
        val window = activity.window ?: return false
        window.attributes = window.attributes.apply { preferredDisplayModeId = best.modeId }
        return true
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
