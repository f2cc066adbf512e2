package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** BackgroundKt + FocusableKt as the app calls them. */
object FoundationModifiers {
    /** `background(color)` with the rectangle shape; the colour arrives packed in a long. */
    @JvmStatic fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /** `focusable(enabled)`; bit 0 of [mask] leaves enabled at its default (true), bit 1 the interaction source. */
    @JvmStatic fun focusable(modifier: Modifier, enabled: Boolean, mask: Int): Modifier =
        modifier.focusable(enabled = if (mask and 1 != 0) true else enabled)
}
