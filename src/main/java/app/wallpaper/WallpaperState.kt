package app.wallpaper

import androidx.media3.exoplayer.ExoPlayer

/** The film wallpaper's player slot: the [player] the film plays in, while there is one. */
class WallpaperState {
    @JvmField var player: ExoPlayer? = null
}
