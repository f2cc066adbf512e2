/*
 * Composable lambda that draws a fixed 20 dp circle whenever it is invoked with the app's composer
 * wrapper; neither constructor argument changes the result.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A chip's avatar ([kind] 3): a small round dot in the chip's selected colour. */
class ChipAvatar(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // runComposable casts composer to AppComposer and composes with changed flags of 0, so the
        // caller's changed value is ignored.
        app.launcher.ui.runComposable(composer) {
            Box(Modifier.size(20.dp).background(Color(theme.Palette.selectedBackground.toULong()), CircleShape))
        }
        return Unit
    }
}
