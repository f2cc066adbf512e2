package wallpaper

/** What the system wallpaper shows: left alone, or the current aerial picture. */
enum class WallpaperMode(@JvmField val key: String) { Off("off"), Aerial("aerial") }
