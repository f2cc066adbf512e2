package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** A theme text style in another colour; [text.TextHelper] draws with [style]. */
class TextColor(@JvmField val style: TextStyle) {
    companion object {
        /** `TextStyle.copy(color, fontSize, fontWeight, letterSpacing, …, textAlign)` with the defaults mask; see [u0.J_2.a]. */
        @JvmStatic fun create(style: Any, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
                unused: Any?, textAlign: Int, mask: Int): TextColor =
            TextColor(u0.J_2.a(text.TextHelper.styleOf(style)!!, color, fontSize, fontWeight, letterSpacing, unused, textAlign, mask))
    }
}
