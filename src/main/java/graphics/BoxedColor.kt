package graphics

import androidx.compose.ui.graphics.Color

/**
 * A boxed Color as the app's own code boxes it ([packed] is the packed value), with the Color statics it reads:
 * the Black, White and Transparent constants and the alpha helpers.
 */
open class BoxedColor(@JvmField val packed: Long) {
    override fun equals(other: Any?) = other is BoxedColor && other.packed == packed
    override fun hashCode() = packed.hashCode()
    override fun toString() = Color(packed.toULong()).toString()

    companion object {
        @JvmField val Black: Long = Color.Black.value.toLong()
        @JvmField val White: Long = Color.White.value.toLong()
        @JvmField val Transparent: Long = Color.Transparent.value.toLong()

        /** `color.copy(alpha = alpha)`, the alpha first. */
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** `color.alpha`. */
        @JvmStatic fun alpha(color: Long): Float = Color(color.toULong()).alpha
    }
}
