package media

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File

/** Picture helpers for the photo upload and the picture cache. */
object ImageUtils {
    /** The clockwise rotation (0, 90, 180 or 270 degrees) the file's EXIF orientation asks for. */
    @JvmStatic
    fun exifRotation(file: File): Int = runCatching {
        when (ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
            else -> 0
        }
    }.getOrDefault(0)

    /** [bitmap] turned by [degrees]; the same bitmap when there is nothing to turn (else the old one is recycled). */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated !== bitmap) bitmap.recycle()
        return rotated
    }

    /**
     * A signature of a small picture for telling pictures apart: one bit per pixel (brighter than the picture's mean
     * brightness or not), as hex.
     */
    @JvmStatic
    fun computeSignature(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val luma = pixels.map { 299 * Color.red(it) + 587 * Color.green(it) + 114 * Color.blue(it) }
        val mean = if (luma.isEmpty()) 0.0 else luma.average()
        val out = StringBuilder()
        luma.chunked(4).forEach { nibble ->
            var v = 0
            nibble.forEachIndexed { i, l -> if (l > mean) v = v or (1 shl (3 - i)) }
            out.append(Character.forDigit(v, 16))
        }
        return out.toString()
    }
}
