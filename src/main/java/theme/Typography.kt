package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the app. The screens read them under several names (body, label, chipText ...); each is a
 * real [TextStyle] (the tree's Java code names that type textstyle.TextStyleCopy).
 */
object Typography {
    private fun style(size: Int, weight: FontWeight = FontWeight.Normal, line: Int = 0): TextStyle =
        if (line == 0) TextStyle(fontSize = size.sp, fontWeight = weight)
        else TextStyle(fontSize = size.sp, fontWeight = weight, lineHeight = line.sp)

    @JvmField val display: TextStyle = style(40, FontWeight.Light)
    @JvmField val clock: TextStyle = style(40, FontWeight.Light)
    @JvmField val clockLarge: TextStyle = style(64, FontWeight.Light)
    @JvmField val headline: TextStyle = style(24, FontWeight.Medium)
    @JvmField val title: TextStyle = style(20, FontWeight.Medium)
    @JvmField val subtitle: TextStyle = style(16, FontWeight.Normal)
    @JvmField val body: TextStyle = style(16, FontWeight.Normal, 22)
    @JvmField val primary: TextStyle = style(16, FontWeight.Medium)
    @JvmField val rowText: TextStyle = style(16, FontWeight.Normal)
    @JvmField val textFont: TextStyle = style(16, FontWeight.Normal)
    @JvmField val button: TextStyle = style(15, FontWeight.Medium)
    @JvmField val label: TextStyle = style(14, FontWeight.Medium)
    @JvmField val labelStyle: TextStyle = style(14, FontWeight.Medium)
    @JvmField val chipLabel: TextStyle = style(14, FontWeight.Medium)
    @JvmField val chipText: TextStyle = style(14, FontWeight.Medium)
    @JvmField val iconFont: TextStyle = style(18, FontWeight.Normal)
    @JvmField val caption: TextStyle = style(12, FontWeight.Normal, 16)

    /**
     * [style]'s font size as its packed TextUnit bits (Java cannot call TextStyle's fontSize getter): the unit type
     * (1 sp, 2 em, 0 unspecified) in bits 32..39 over the value's float bits.
     */
    @JvmStatic
    fun fontSizeOf(style: TextStyle): Long {
        val size = style.fontSize
        val type = when {
            size.isSp -> 0x1_0000_0000L
            size.isEm -> 0x2_0000_0000L
            else -> 0L
        }
        return type or (size.value.toRawBits().toLong() and 0xffffffffL)
    }
}
