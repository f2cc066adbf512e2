package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.toArgb

/** ColorKt, ImageBitmapKt and CanvasKt statics as the app calls them (colours as packed `Color.value`s). */
object ColorUtils {
    /** `Color(argb)`: the packed colour of a 0xAARRGGBB value. */
    @JvmStatic fun of(argb: Long): Long = Color(argb).value.toLong()

    /** `Color.toArgb()`. */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** `ImageBitmap(width, height, config)`; the bits of [defaults] leave config (4), hasAlpha and colour space at theirs. */
    @JvmStatic fun createBitmap(width: Int, height: Int, config: Int, defaults: Int): BitmapHolder {
        val cfg = if (defaults and 4 != 0) ImageBitmapConfig.Argb8888
            else listOf(ImageBitmapConfig.Argb8888, ImageBitmapConfig.Alpha8, ImageBitmapConfig.Rgb565,
                ImageBitmapConfig.F16, ImageBitmapConfig.Gpu).first { it.value == config }
        return BitmapHolder(ImageBitmap(width, height, cfg))
    }

    /** `Canvas(image)`: a canvas that draws into the image. */
    @JvmStatic fun canvasFor(image: Any): BitmapCanvas = BitmapCanvas(Canvas(BitmapHolder.imageOf(image)))
}
