package display

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/** The display's size and density as the system wallpaper was (or is to be) made for it. */
object Displays {
    data class Config(@JvmField val width: Int, @JvmField val height: Int, @JvmField val densityDpi: Int)

    private fun prefs(context: Context) = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)

    /** The current display; [real] takes the full panel size (with system bars) rather than the app's area. */
    @JvmStatic
    fun current(context: Context, real: Boolean): Config {
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        @Suppress("DEPRECATION")
        val display = wm?.defaultDisplay
        if (display == null) {
            val m = context.resources.displayMetrics
            return Config(m.widthPixels, m.heightPixels, m.densityDpi)
        }
        @Suppress("DEPRECATION")
        if (real) display.getRealMetrics(metrics) else display.getMetrics(metrics)
        return Config(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi)
    }

    /** The display the system wallpaper was last made for, or null. */
    @JvmStatic
    fun applied(context: Context): Config? {
        val p = prefs(context)
        if (!p.contains("applied_width")) return null
        return Config(p.getInt("applied_width", 0), p.getInt("applied_height", 0), p.getInt("applied_dpi", 0))
    }

    @JvmStatic
    fun markApplied(context: Context, config: Config) {
        prefs(context).edit().putInt("applied_width", config.width).putInt("applied_height", config.height)
            .putInt("applied_dpi", config.densityDpi).apply()
    }
}
