package graphics

import android.graphics.Bitmap

/** `asAndroidBitmap()` of an image the app holds (same as [BitmapConverter]). */
object BitmapCache {
    @JvmStatic fun toBitmap(image: Any): Bitmap = BitmapConverter.toBitmap(image)
}
