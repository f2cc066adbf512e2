/*
 * Reads the default display's current size and refresh rate, preferring Display.Mode and falling
 * back to display metrics.
 */
package app.device

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import app.display.DisplayMode

/** The default display's current mode (physical size and refresh rate). */
fun detectDisplayMode(context: Context): DisplayMode {
    // With no DisplayManager or no default display, the size comes from resource metrics and the
    // rate is assumed to be 60 Hz.
    val display = (context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)?.getDisplay(Display.DEFAULT_DISPLAY)
        ?: return DisplayMode(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels, 60f)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val mode = display.mode
        return DisplayMode(mode.physicalWidth, mode.physicalHeight, mode.refreshRate)
    }
    // Before API 23, real metrics stand in for the mode's physical size.
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    display.getRealMetrics(metrics)
    @Suppress("DEPRECATION")
    return DisplayMode(metrics.widthPixels, metrics.heightPixels, display.refreshRate)
}
