package graphics

import androidx.compose.ui.graphics.Paint

/** The paint of an offscreen layer ([android.graphics.Canvas.saveLayer]); only its alpha is set. */
class LayerPaint(@JvmField val paint: Paint) {
    constructor() : this(Paint())

    fun setAlpha(alpha: Float) {
        paint.alpha = alpha
    }

    companion object {
        @JvmStatic fun paintOf(value: Any): Paint = when (value) {
            is LayerPaint -> value.paint
            is Paint -> value
            else -> throw IllegalArgumentException("not a paint: $value")
        }
    }
}
