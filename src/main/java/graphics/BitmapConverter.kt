package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap

/** `asAndroidBitmap()` of an image the app holds. */
object BitmapConverter {
    @JvmStatic fun toBitmap(image: Any): Bitmap = if (image is BitmapHolder) image.bitmap else BitmapHolder.imageOf(image).asAndroidBitmap()
}
