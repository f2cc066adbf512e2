package app.aerial

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import drawscope.DrawBehindScope
import graphics.BitmapHolder

/**
 * DrawScope's drawing calls with their defaults picked by a mask (as in the `$default` bridges; see
 * [compose.runtime.DrawOutlines]), for a draw scope the app holds (a real DrawScope or a [DrawBehindScope]) and an image it
 * holds (an ImageBitmap or a [BitmapHolder]); plus `Dp.roundToPx` and opening a preferences editor.
 */
object CanvasUtil {
    private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    /** `drawImage(image, topLeft, alpha, style, colorFilter, blendMode)`. */
    @JvmStatic fun drawImage(scope: Any, image: Any, topLeft: Long, colorFilter: ColorFilter?, mask: Int) =
        compose.runtime.DrawOutlines.drawImageAt(DrawBehindScope.scopeOf(scope), BitmapHolder.imageOf(image), topLeft, colorFilter, mask)

    /** `drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode, filterQuality)`. */
    @JvmStatic fun drawImage(scope: Any, image: Any?, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
            alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, mask: Int) {
        // No image (a tile whose pictures are not loaded yet) draws nothing.
        if (image == null) return
        compose.runtime.DrawOutlines.drawImage(DrawBehindScope.scopeOf(scope), BitmapHolder.imageOf(image), srcOffset, srcSize, dstOffset,
            dstSize, alpha, colorFilter, filterQuality, mask)
    }

    /** Same as the ten-argument [drawImage]. */
    @JvmStatic fun drawImageRect(scope: Any, image: Any, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
            alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, mask: Int) =
        drawImage(scope, image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality, mask)

    /** `drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode)`; [brush] a Brush or a [graphics.ShaderBrush]. */
    @JvmStatic fun drawBrushRect(scope: Any, brush: Any, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?,
            colorFilter: ColorFilter?, blendMode: Int, mask: Int) {
        val s = DrawBehindScope.scopeOf(scope)
        val tl = if (set(mask, 1)) Offset.Zero else offset(topLeft)
        s.drawRect(
            graphics.ShaderBrush.brushOf(brush), tl,
            if (set(mask, 2)) Size(s.size.width - tl.x, s.size.height - tl.y) else size(size),
            if (set(mask, 3)) 1.0f else alpha,
            if (set(mask, 4) || style == null) Fill else style,
            if (set(mask, 5)) null else colorFilter,
            if (set(mask, 6)) DrawScope.DefaultBlendMode else blendModeOf(blendMode),
        )
    }

    /** `drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode)`. */
    @JvmStatic fun drawRoundRect(scope: Any, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) =
        compose.runtime.DrawOutlines.drawRoundRect(DrawBehindScope.scopeOf(scope), color, topLeft, size, cornerRadius, style, mask)

    /** `drawPath(path, brush, alpha, style, colorFilter, blendMode)`; [path] a Path or a [graphics.Placement]. */
    @JvmStatic fun drawPath(scope: Any, path: Any, brush: Any, style: DrawStyle?, mask: Int) {
        DrawBehindScope.scopeOf(scope).drawPath(graphics.Placement.pathOf(path), graphics.ShaderBrush.brushOf(brush),
            style = if (set(mask, 4) || style == null) Fill else style)
    }

    /** `Dp.roundToPx()` in [density]. */
    @JvmStatic fun roundToPx(dp: Float, density: Density): Int = with(density) { dp.dp.roundToPx() }

    /** `context.getSharedPreferences(name, mode).edit()`; [message] names the call if the platform returns null. */
    @JvmStatic fun editPrefs(context: Context, name: String, mode: Int, message: String): SharedPreferences.Editor {
        val prefs: SharedPreferences? = context.getSharedPreferences(name, mode)
        return checkNotNull(prefs) { message }.edit()
    }

    private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    private fun size(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    private fun blendModeOf(value: Int): BlendMode = blendModes[value]
    /** BlendMode's values in order (Clear = 0 … Luminosity = 28). */
    private val blendModes = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn, BlendMode.DstIn,
        BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus,
        BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge,
        BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference, BlendMode.Exclusion,
        BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
    )
}
