package wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import display.Displays
import java.io.File
import kotlin.math.max
import kotlin.math.roundToInt

/** Makes a picture the system wallpaper, cropped to fill the display it is made for. */
object WallpaperApplier {
    @JvmStatic
    fun apply(context: Context, picture: File, config: Displays.Config, legacy: Boolean) {
        val source = runCatching { BitmapFactory.decodeFile(picture.path) }.getOrNull() ?: return
        val scale = max(config.width.toFloat() / source.width, config.height.toFloat() / source.height)
        val scaled = Bitmap.createScaledBitmap(source, (source.width * scale).roundToInt().coerceAtLeast(config.width),
            (source.height * scale).roundToInt().coerceAtLeast(config.height), true)
        val cropped = Bitmap.createBitmap(scaled, (scaled.width - config.width) / 2, (scaled.height - config.height) / 2,
            config.width, config.height)
        runCatching {
            val manager = WallpaperManager.getInstance(context)
            // Before API 24 there is no choice of screen; later only the home screen's wallpaper is set.
            if (legacy) manager.setBitmap(cropped) else manager.setBitmap(cropped, null, true, WallpaperManager.FLAG_SYSTEM)
            Displays.markApplied(context, config)
        }.onFailure { Log.w("AerialWallpaper", "could not set the system wallpaper", it) }
    }
}
