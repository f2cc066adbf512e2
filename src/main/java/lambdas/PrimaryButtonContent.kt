/*
 * Draws a button's face from its pressable state. On each composition it reads the focus flag,
 * takes the background and text colors for that state from the palette, and lays the label out
 * centered in a rounded box. The background fades between its two colors, while the text color
 * switches at once.
 */
package lambdas

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.compose
import theme.Easings
import theme.Palette
import theme.Typography

/** The content of PrimaryButton (`$this$Pressable`): the label on a pill that lights up while the button has focus. */
class PrimaryButtonContent(@JvmField val label: String) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        val pressable = state as interaction.PressableState
        compose(composer) {
            val focused = pressable.isFocused()
            // A focus change animates the background over 140 ms with the standard easing instead
            // of jumping. Palette entries are packed values, turned into Color through toULong.
            val background by animateColorAsState(
                Color((if (focused) Palette.surfaceFocused else Palette.surface).toULong()),
                tween(140, easing = Easings.standard), label = "primary-bg",
            )
            val content = Color((if (focused) Palette.onSurfaceFocused else Palette.onSurface).toULong())
            // The box is at least 44 dp high, and a 50 percent corner radius rounds both ends
            // fully.
            Box(
                Modifier.heightIn(min = 44.dp).background(background, RoundedCornerShape(50)).padding(horizontal = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                BasicText(label, style = Typography.button.copy(color = content, textAlign = TextAlign.Center), maxLines = 1)
            }
        }
        return Unit
    }
}
