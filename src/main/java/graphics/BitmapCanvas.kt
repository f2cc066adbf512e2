package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path

/** A Compose [canvas] with the calls the drawing code makes on it (clip operations as ClipOp values: 0 Difference, 1 Intersect). */
class BitmapCanvas(@JvmField val canvas: Canvas) : DrawTarget {
    fun save() = canvas.save()
    fun restore() = canvas.restore()

    /** `saveLayer(bounds, paint)`: [bounds] a [geometry.PixelRect] or a Rect, [paint] a [LayerPaint] or a Paint. */
    fun saveLayer(bounds: Any, paint: Any) = canvas.saveLayer(geometry.PixelRect.rectOf(bounds), LayerPaint.paintOf(paint))

    /** `clipPath(path)` (intersect): [path] a [Placement] or a Path. */
    fun clipPath(path: Any) = canvas.clipPath(Placement.pathOf(path), ClipOp.Intersect)

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
        canvas.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
}
