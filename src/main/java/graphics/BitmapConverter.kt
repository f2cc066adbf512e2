package graphics

import android.graphics.Bitmap

/** `asAndroidBitmap()` of an image the app holds (same as [BitmapCache]). */
object BitmapConverter {
    @JvmStatic fun toBitmap(image: Any): Bitmap = BitmapCache.toBitmap(image)
}
