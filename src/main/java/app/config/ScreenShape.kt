package app.config

import android.content.res.Resources

/** Layout facts of the screen the panel is shown on. */
object ScreenShape {
    /** True when the screen is wider than 16:9 (a 21:9 panel, for instance), where the panel shows its compact header. */
    @JvmStatic
    fun isWideScreen(): Boolean {
        val metrics = Resources.getSystem().displayMetrics
        val long = maxOf(metrics.widthPixels, metrics.heightPixels)
        val short = minOf(metrics.widthPixels, metrics.heightPixels)
        if (short <= 0) return false
        // 16:9 is 1.78; anything from 1.9 up counts as wide.
        return long.toFloat() / short >= 1.9f
    }
}
