package wallpaper

import androidx.media3.datasource.cache.SimpleCache

/** Storage of the Aerial films: [cache] is the player's film cache once it has been opened (null before). */
object StorageInfo {
    @JvmField var cache: SimpleCache? = null
}
