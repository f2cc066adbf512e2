package system

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display

/** Finds the built-in panel, whose brightness the panel can set in ten steps. */
object DisplayControl {
    fun find(context: Context): Display? {
        val manager = context.getSystemService(DisplayManager::class.java) ?: return null
        return manager.displays.firstOrNull { it.displayId == Display.DEFAULT_DISPLAY && it.state != Display.STATE_UNKNOWN }
    }
}
