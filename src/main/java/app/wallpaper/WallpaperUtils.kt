package app.wallpaper

import android.content.Context
import display.Displays

/** Wallpaper and film helpers. */
object WallpaperUtils {
    /**
     * The screen the film wallpaper was last made for against the display now (size and density), or null when no
     * wallpaper was made yet.
     */
    @JvmStatic
    fun readFilmGlass(context: Context): String? {
        val applied = Displays.applied(context) ?: return null
        val now = Displays.current(context, true)
        return "made for ${applied.width}x${applied.height} ${applied.densityDpi} dpi" +
            (if (applied == now) " (the display now)" else "; display now ${now.width}x${now.height} ${now.densityDpi} dpi")
    }
}
