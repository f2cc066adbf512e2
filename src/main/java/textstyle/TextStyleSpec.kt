package textstyle

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** A text style the app derived from one of its theme styles; [text.TextHelper] draws with [style]. */
class TextStyleSpec(@JvmField val style: TextStyle) {
    companion object {
        /** `TextStyle.copy(color, fontSize, fontWeight, letterSpacing, …, textAlign)` with the defaults mask; see [textstyle.TextStyleCopy.copy]. */
        @JvmStatic fun copy(style: Any, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
                unused: Any?, textAlign: Int, mask: Int): TextStyleSpec =
            TextStyleSpec(textstyle.TextStyleCopy.copy(text.TextHelper.styleOf(style)!!, color, fontSize, fontWeight, letterSpacing, unused, textAlign, mask))
    }
}
