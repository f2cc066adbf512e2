package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * TextStyle's `copy` bridge with the parameters the app passes: color, fontSize, fontWeight, letterSpacing, one object
 * that is always null, textAlign and the defaults mask. A set bit in the mask keeps the style's own value, as in
 * the bridge.
 */
object TextStyleCopy {
    private const val COLOR = 1
    private const val FONT_SIZE = 1 shl 1
    private const val FONT_WEIGHT = 1 shl 2
    private const val LETTER_SPACING = 1 shl 7
    private const val TEXT_ALIGN = 1 shl 15
    private const val ALL = 0xFFFFFF

    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        unused: Any?, textAlign: Int, mask: Int,
    ): TextStyle {
        require(mask or COLOR or FONT_SIZE or FONT_WEIGHT or LETTER_SPACING or TEXT_ALIGN == ALL) { "TextStyle.copy mask $mask" }
        return style.copy(
            color = if (mask and COLOR == 0) Color(color.toULong()) else style.color,
            fontSize = if (mask and FONT_SIZE == 0) textUnit(fontSize) else style.fontSize,
            fontWeight = if (mask and FONT_WEIGHT == 0) fontWeight else style.fontWeight,
            letterSpacing = if (mask and LETTER_SPACING == 0) textUnit(letterSpacing) else style.letterSpacing,
            textAlign = if (mask and TEXT_ALIGN == 0) TextAlign.values().first { it.value == textAlign } else style.textAlign,
        )
    }

    /** A TextUnit from its packed form: the type in bits 32-39 (1 sp, 2 em), the value's float bits below. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
