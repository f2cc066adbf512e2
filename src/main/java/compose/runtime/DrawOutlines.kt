/*
 * Turns the packed longs that ComposeHelpers forwards into Compose geometry and color values, then
 * calls the matching DrawScope function. Bit n of each mask stands for the nth parameter of the
 * signature in the member's comment, counting the image or color as 0; a set bit swaps in that
 * parameter's default before the call.
 */
package compose.runtime

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp

/**
 * The value-class draw calls behind [ComposeHelpers] (their JVM names hold hyphens). Each takes the packed values and the
 * `$default` mask of the call: a set bit means that parameter takes its default.
 */
internal object DrawOutlines {
    /**
     * The high 32 bits are x and the low 32 are y: 0x0000000A_00000014 gives IntOffset(10, 20).
     */
    private fun intOffset(packed: Long) = IntOffset((packed shr 32).toInt(), packed.toInt())
    private fun intSize(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())
    /**
     * Here each 32-bit half holds a float's raw bits, so the halves are decoded with
     * intBitsToFloat, not read as ints.
     */
    private fun offset(packed: Long) =
        Offset(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))
    private fun size(packed: Long) =
        Size(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))
    private fun cornerRadius(packed: Long) =
        CornerRadius(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))
    private fun color(packed: Long) = Color(packed.toULong())
    /**
     * Infix `and` binds tighter than `!=`, so this tests one bit: mask 0b110 sets bits 1 and 2.
     */
    private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    /** drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode, filterQuality). */
    fun drawImage(
        scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
        alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, mask: Int,
    ) {
        val so = if (set(mask, 1)) IntOffset.Zero else intOffset(srcOffset)
        // By default the source region is the whole image.
        val ss = if (set(mask, 2)) IntSize(image.width, image.height) else intSize(srcSize)
        val dO = if (set(mask, 3)) IntOffset.Zero else intOffset(dstOffset)
        // The default destination size follows ss, whether that was given or defaulted, so the
        // image is drawn unscaled.
        val ds = if (set(mask, 4)) ss else intSize(dstSize)
        val a = if (set(mask, 5)) 1.0f else alpha
        val cf = if (set(mask, 7)) null else colorFilter
        // Filter quality arrives as an int: 0, 1 and 2 map to None, Low and Medium, and any other
        // value maps to High.
        val fq = if (set(mask, 9)) DrawScope.DefaultFilterQuality else when (filterQuality) {
            0 -> FilterQuality.None
            1 -> FilterQuality.Low
            2 -> FilterQuality.Medium
            else -> FilterQuality.High
        }
        // Style is always Fill and blend mode is always the default; neither can be passed in.
        scope.drawImage(image, so, ss, dO, ds, a, Fill, cf, DrawScope.DefaultBlendMode, fq)
    }

    /** drawImage(image, topLeft, alpha, style, colorFilter, blendMode). */
    fun drawImageAt(scope: DrawScope, image: ImageBitmap, topLeft: Long, colorFilter: ColorFilter?, mask: Int) {
        val tl = if (set(mask, 1)) Offset.Zero else offset(topLeft)
        val cf = if (set(mask, 4)) null else colorFilter
        // Alpha is always 1.0f in this call.
        scope.drawImage(image, tl, 1.0f, Fill, cf)
    }

    /** drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode); size defaults to what is left of the area. */
    fun drawRect(scope: DrawScope, color: Long, topLeft: Long, alpha: Float, mask: Int) {
        val tl = if (set(mask, 1)) Offset.Zero else offset(topLeft)
        val a = if (set(mask, 3)) 1.0f else alpha
        // Size is always what remains of the area: a 100x50 scope with topLeft (10, 5) gives
        // 90x45.
        scope.drawRect(color(color), tl, Size(scope.size.width - tl.x, scope.size.height - tl.y), a)
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode). */
    fun drawRoundRect(
        scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int,
    ) {
        val tl = if (set(mask, 1)) Offset.Zero else offset(topLeft)
        val sz = if (set(mask, 2)) Size(scope.size.width - tl.x, scope.size.height - tl.y) else size(size)
        val cr = if (set(mask, 3)) CornerRadius.Zero else cornerRadius(cornerRadius)
        // A null style falls back to Fill, just as a set bit 4 does.
        val st = if (set(mask, 4) || style == null) Fill else style
        scope.drawRoundRect(color(color), tl, sz, cr, st)
    }

    /** Density.toPx(TextUnit) of a packed sp value. */
    fun spToPx(packed: Long, density: Density): Float =
        with(density) { java.lang.Float.intBitsToFloat(packed.toInt()).sp.toPx() }
}
