package theme

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * The app's icon composable. Icons are plain placeholders: each kind is one solid shape (circle, square, triangle,
 * diamond, rounded bar, cycling with the kind) in a colour of its own; the caller's tint gives the alpha.
 */
object IconComposables {
    /** Java entry (the screens' composer wrapper). [defaults] bit 3 leaves out [modifier], bit 4 [rotation]. */
    @JvmStatic
    fun Icon(kind: IconKind, color: Long, size: Float, modifier: Modifier?, rotation: Float,
             composer: compose.runtime.AppComposer, changed: Int, defaults: Int) =
        Icon(kind, color, size, modifier, rotation, composer.c, changed, defaults)

    /** Same, for callers that hold the runtime's composer itself. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Icon(kind: IconKind, color: Long, size: Float, modifier: Modifier?, rotation: Float,
             composer: Composer, changed: Int, defaults: Int) {
        val mod = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
        val turn = if (defaults and 16 != 0) 0f else rotation
        val content: @Composable () -> Unit = { PlaceholderIcon(kind, Color(color.toULong()), size, mod, turn) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The colour that stands for [kind]: hues spread evenly over the kinds. */
    @JvmStatic
    fun colorOf(kind: IconKind): Color {
        val count = IconKind.entries.size
        return Color.hsv(kind.ordinal * 360f / count, 0.65f, 0.95f)
    }

    @Composable
    fun PlaceholderIcon(kind: IconKind, tint: Color, size: Float, modifier: Modifier, rotation: Float) {
        val fill = colorOf(kind).copy(alpha = tint.alpha)
        Canvas(modifier.size(size.dp).rotate(rotation)) { drawShape(kind.ordinal % 5, fill) }
    }

    private fun DrawScope.drawShape(shape: Int, fill: Color) {
        val w = this.size.width
        val h = this.size.height
        when (shape) {
            0 -> drawCircle(fill, radius = minOf(w, h) * 0.42f)
            1 -> drawRect(fill, topLeft = Offset(w * 0.12f, h * 0.12f),
                size = androidx.compose.ui.geometry.Size(w * 0.76f, h * 0.76f))
            2 -> drawPath(Path().apply {
                moveTo(w / 2, h * 0.08f); lineTo(w * 0.92f, h * 0.9f); lineTo(w * 0.08f, h * 0.9f); close()
            }, fill)
            3 -> drawPath(Path().apply {
                moveTo(w / 2, h * 0.05f); lineTo(w * 0.95f, h / 2); lineTo(w / 2, h * 0.95f); lineTo(w * 0.05f, h / 2); close()
            }, fill)
            else -> drawRoundRect(fill, topLeft = Offset(w * 0.06f, h * 0.3f),
                size = androidx.compose.ui.geometry.Size(w * 0.88f, h * 0.4f), cornerRadius = CornerRadius(h * 0.2f))
        }
    }
}
