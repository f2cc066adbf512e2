package text

import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/** A text layout ([result]) as SwitchLambda reads it: its [input] and its [size] (packed `IntSize`). */
class TextLayout(@JvmField val result: TextLayoutResult) {
    @JvmField val input: TextInput = TextInput(result.layoutInput)
    @JvmField val size: Long = result.size.packedValue
}

/** A layout's input: its [style]. */
class TextInput(input: TextLayoutInput) {
    @JvmField val style: TextAppearance = TextAppearance(input.style)
}

/** A text style: its [spanStyle]'s shadow. */
class TextAppearance(style: TextStyle) {
    @JvmField val spanStyle: Span = Span(style.shadow?.let { graphics.Shadow(it) })

    class Span(@JvmField val shadow: graphics.Shadow?)
}
