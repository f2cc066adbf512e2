/*
 * Holds the dark TV theme's colours as Long values, each in the 64-bit packed form of a Compose
 * Color, so Java code can pass them wherever a packed colour long is expected. Several names share
 * one value.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Colour constants of the dark TV theme, as packed Compose colour values (what `Color.value` holds). */
object Palette {
    /**
     * Wraps a 0xAARRGGBB literal as an sRGB Color and returns its packed value, which keeps ARGB
     * in the upper 32 bits. For example, 0xFF4FC3F7 becomes 0xFF4FC3F700000000, a negative Long
     * whenever alpha's top bit is set.
     */
    private fun c(argb: Long): Long = Color(argb).value.toLong()

    @JvmField val accent: Long = c(0xFF4FC3F7)
    @JvmField val highlight: Long = c(0xFFFFD54F)
    @JvmField val warning: Long = c(0xFFFF8A65)
    @JvmField val active: Long = c(0xFF81C784)
    /**
     * An alpha of 0x66 is 102/255, which is 40% white. inactive and outline hold equal values.
     */
    @JvmField val inactive: Long = c(0x66FFFFFF)
    @JvmField val divider: Long = c(0x33FFFFFF)
    @JvmField val outline: Long = c(0x66FFFFFF)
    @JvmField val focusRing: Long = c(0xFFFFFFFF)
    @JvmField val muted: Long = c(0x99FFFFFF)

    @JvmField val primaryText: Long = c(0xFFFFFFFF)
    @JvmField val secondaryText: Long = c(0xB3FFFFFF)
    @JvmField val content: Long = c(0xFFFFFFFF)
    @JvmField val contentSecondary: Long = c(0xB3FFFFFF)
    @JvmField val onSurface: Long = c(0xFFFFFFFF)
    /**
     * A near-black content colour for the light focused surfaces (0xFFF2F2F2) below.
     */
    @JvmField val onSurfaceFocused: Long = c(0xFF101418)
    @JvmField val onFocused: Long = c(0xFF101418)

    @JvmField val surface: Long = c(0x33FFFFFF)
    @JvmField val surfaceFocused: Long = c(0xFFF2F2F2)
    @JvmField val container: Long = c(0x26FFFFFF)
    @JvmField val buttonContainer: Long = c(0x33FFFFFF)
    @JvmField val focusedContainer: Long = c(0xFFF2F2F2)
    /**
     * The accent hue at an alpha of 0x59, about 35%. selectedBackground holds the same value.
     */
    @JvmField val selectedSurface: Long = c(0x594FC3F7)
    @JvmField val pressedBackground: Long = c(0xFFFFFFFF)
    @JvmField val pressedContent: Long = c(0xFF101418)
    /**
     * panel and panelColor are equal. panelBackground is more opaque, with an alpha of 0xF0
     * against 0xE6.
     */
    @JvmField val panel: Long = c(0xE61A1F24)
    @JvmField val panelColor: Long = c(0xE61A1F24)
    @JvmField val panelBackground: Long = c(0xF0141A1F)
    @JvmField val notesBackground: Long = c(0x1AFFFFFF)

    @JvmField val defaultBackground: Long = c(0x33FFFFFF)
    @JvmField val defaultContent: Long = c(0xFFFFFFFF)
    @JvmField val selectedBackground: Long = c(0x594FC3F7)
}
