package app.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Drawing helpers in one holder: the rounded backgrounds of rows and panels and a shared cache of
 * drawn shapes ([shared], [getOrCreate]).
 */
object RoundedShapes {
    /** Shapes drawn once and reused, keyed by the list of values they were drawn from (at most 64, least recently used go). */
    @JvmField val shared: BoundedMap = BoundedMap(16, 0.75f, true, 0)

    /** The cached value for [key], made by [factory] the first time. */
    @JvmStatic
    fun getOrCreate(key: List<*>, factory: Function0<*>): Any? {
        synchronized(shared) { shared[key]?.let { return it } }
        val made = factory.invoke()
        synchronized(shared) { shared[key] = made }
        return made
    }

    /**
     * A row's press background: a rounded rectangle (10 dp corners) in the colour [color] gives at draw time (an
     * animated colour), drawn behind the content. [defaults] is the mask of the defaulted arguments.
     */
    @JvmStatic
    fun pressable(modifier: Modifier, color: Function0<*>, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.drawBehind {
            val fill = colorOf(color.invoke())
            if (fill.alpha > 0f) drawRoundRect(fill, cornerRadius = CornerRadius(10.dp.toPx()))
        }

    /** A rounded background of [color] (a packed Compose colour) with [radius] dp corners. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, radius: Float): Modifier =
        modifier.background(Color(color.toULong()), RoundedCornerShape(radius.dp))

    /** Readies a finished bitmap for drawing and returns it ([BitmapShapes.prepared]). */
    @JvmStatic fun prepareBitmap(bitmap: android.graphics.Bitmap): android.graphics.Bitmap = BitmapShapes.prepared(bitmap)

    @JvmStatic fun toDisplayBitmap(bitmap: android.graphics.Bitmap): android.graphics.Bitmap = BitmapShapes.prepared(bitmap)

    /** A rounded rectangle path ([BitmapShapes.roundedPath]). */
    @JvmStatic fun roundedPath(rect: androidx.compose.ui.geometry.Rect, radiusX: Float, radiusY: Float, defaults: Int): RoundedPath =
        BitmapShapes.roundedPath(rect, radiusX, radiusY, defaults)

    @JvmStatic fun roundedRectPath(rect: geometry.PixelRect, radiusX: Float, radiusY: Float, defaults: Int): RoundedPath =
        BitmapShapes.roundedPath(rect.toRect(), radiusX, radiusY, defaults)

    /** The rounded outline of [rect] as a clip path. */
    @JvmStatic fun clipPath(rect: geometry.PixelRect, radiusX: Float, radiusY: Float, defaults: Int): graphics.Placement =
        graphics.Placement(BitmapShapes.roundedPath(rect.toRect(), radiusX, radiusY, defaults).compose)

    private fun colorOf(value: Any?): Color = when (value) {
        is Color -> value
        is Long -> Color(value.toULong())
        is graphics.BoxedColor -> Color(value.packed.toULong())
        is graphics.BoxedTransformOrigin -> Color(value.packed.toULong())
        else -> Color.Transparent
    }
}
