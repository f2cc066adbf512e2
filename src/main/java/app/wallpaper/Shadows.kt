package app.wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** The soft shade drawn over a rounded thumbnail. */
object Shadows {
    @JvmField val spec = graphics.ShadowSpec()

    /** A [width] x [height] rounded rectangle (radii [radiusX], [radiusY]) of black at [alpha]. */
    @JvmStatic
    fun createOverlay(width: Int, height: Int, radiusX: Float, radiusY: Float, alpha: Float): ImageBitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = android.graphics.Color.argb((alpha * 255).toInt(), 0, 0, 0) }
        Canvas(bitmap).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radiusX, radiusY, paint)
        return bitmap.asImageBitmap()
    }
}
