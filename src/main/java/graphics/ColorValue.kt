package graphics

import androidx.compose.ui.graphics.Color

/**
 * The app's boxed colour ([graphics.BoxedColor]) under the name some files use, and the colour constants the drawing
 * code reads as packed values (White, Transparent and the alpha copy are [graphics.BoxedColor]'s).
 */
class ColorValue(value: Long) : graphics.BoxedColor(value) {
    companion object {
        /** The glare tint of a focused tile. */
        @JvmField val Highlight: Long = theme.Palette.highlight
        /** The frame drawn around a rounded bitmap (drawn with its own alpha). */
        @JvmField val frameColor: Long = Color.White.value.toLong()
        /** The scrim behind a panel (drawn with its own alpha). */
        @JvmField val scrimColor: Long = Color.Black.value.toLong()
    }
}
