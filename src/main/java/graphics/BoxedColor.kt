package graphics

import androidx.compose.ui.graphics.Color

/**
 * A boxed Color as the app's own code boxes it ([a] is the packed value), with the Color statics it reads:
 * the Black, White and Transparent constants and the alpha helpers.
 */
open class BoxedColor(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is BoxedColor && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = Color(a.toULong()).toString()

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
