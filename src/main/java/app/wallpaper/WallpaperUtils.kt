package app.wallpaper

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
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

    /**
     * Lets the film go (ActionTask, as Aerial stops): the player in [isPlaying] (or [wallpaper]'s) is released and
     * forgotten, and the saved [playbackPosition] cleared. [controller] is the screensaver's player, left alone.
     */
    @JvmStatic
    fun releaseFilm(wallpaper: WallpaperState, controller: PlaybackController, isPlaying: MutableState<Any?>, playbackPosition: MutableState<Any?>) {
        val film = isPlaying.value as ExoPlayer? ?: wallpaper.player
        wallpaper.player = null
        isPlaying.value = null
        playbackPosition.value = null
        film?.release()
    }
}
