/*
 * Maps the stored system wallpaper key to a WallpaperMode, falling back to Off whenever it cannot
 * be read or matched.
 */
package wallpaper

import android.content.Context
import settings.FeatureFlags

/** The system wallpaper setting ("system_wallpaper" in the "settings" file). */
object WallpaperSettings {
    @JvmStatic
    fun mode(): WallpaperMode {
        val context = FeatureFlags.app ?: return WallpaperMode.Off
        val key = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("system_wallpaper", null)
        // For example, "aerial" gives Aerial, while null or unknown text gives Off.
        return WallpaperMode.values().firstOrNull { it.key == key } ?: WallpaperMode.Off
    }
}
