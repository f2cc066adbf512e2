package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** ColorKt and TransformOriginKt statics in one class. */
object ColorAndOrigin {
    /** `color.toArgb()`. */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /**
     * `TransformOrigin(pivotFractionX, pivotFractionY)` as its packed value, the two fractions' float bits
     * (x high, y low). [LayerOrigin.setTransformOrigin] turns it back into a TransformOrigin.
     */
    @JvmStatic fun transformOrigin(pivotFractionX: Float, pivotFractionY: Float): Long =
        (pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL)
}
