package media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/**
 * A colour-matrix filter for video frames. [matrix] is the 4×5 row-major android.graphics.ColorMatrix in effect
 * (identity until changed); [apply] draws a frame through it into a new bitmap of the same size.
 */
object FrameFilter {
    @JvmField
    val matrix: FloatArray = ColorMatrix().array

    @JvmStatic
    fun apply(frame: Bitmap): Bitmap {
        val out = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        Canvas(out).drawBitmap(frame, 0f, 0f, paint)
        return out
    }
}
