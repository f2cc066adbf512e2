package app.coroutines

import android.graphics.Bitmap
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

/** A rounded-rectangle outline: the Compose [compose] path, and the platform path behind it as [path]. */
class RoundedPath(@JvmField val compose: Path) {
    @JvmField val path: android.graphics.Path = compose.asAndroidPath()
}

/**
 * The shape-bitmap helpers of the drawers (ring, shadow, cached background): shape bitmaps cached by the list of
 * their inputs in [RoundedShapes.shared], rounded-rectangle paths, and finished bitmaps readied for drawing.
 */
object BitmapShapes {
    @JvmStatic fun cached(key: List<*>, factory: Function0<*>): Any? = RoundedShapes.getOrCreate(key, factory)

    /** Readies a finished bitmap for drawing (uploads it ahead of the first draw) and returns it. */
    @JvmStatic fun prepared(bitmap: Bitmap): Bitmap {
        bitmap.prepareToDraw()
        return bitmap
    }

    /**
     * A rounded rectangle over [rect] with corner radii [radiusX] × [radiusY]. [defaults] is the Kotlin default mask
     * the call sites pass: bit 4 set means [radiusY] was left out and equals [radiusX].
     */
    @JvmStatic fun roundedPath(rect: Rect, radiusX: Float, radiusY: Float, defaults: Int): RoundedPath {
        val ry = if (defaults and 4 != 0) radiusX else radiusY
        val path = Path()
        path.addRoundRect(RoundRect(rect, CornerRadius(radiusX.coerceAtLeast(0f), ry.coerceAtLeast(0f))))
        return RoundedPath(path)
    }

    /** A white rounded-rectangle mask of [width] × [height] with corner radii [radiusX] × [radiusY], cached. */
    @JvmStatic fun shapeBitmap(radiusX: Float, radiusY: Float, width: Int, height: Int): Bitmap =
        cached(listOf("shape", width, height, radiusX, radiusY), ShapeBitmapFactory(width, height, radiusX, radiusY, 1)) as Bitmap
}
