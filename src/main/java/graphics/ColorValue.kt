package graphics

import androidx.compose.ui.graphics.Color

/**
 * The app's boxed colour ([graphics.BoxedColor]) under the name some files use ([value] is `Color.value`), and the colour
 * constants and alpha copy the drawing code reads as packed values.
 */
class ColorValue(value: Long) : graphics.BoxedColor(value) {
    @JvmField val value: Long = value

    companion object {
        @JvmField val White: Long = Color.White.value.toLong()
        @JvmField val transparent: Long = Color.Transparent.value.toLong()
        /** The glare tint of a focused tile. */
        @JvmField val Highlight: Long = theme.Palette.highlight
        /** The frame drawn around a rounded bitmap (drawn with its own alpha). */
        @JvmField val frameColor: Long = Color.White.value.toLong()
        /** The scrim behind a panel (drawn with its own alpha). */
        @JvmField val scrimColor: Long = Color.Black.value.toLong()

        /** `color.copy(alpha = alpha)`. */
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
