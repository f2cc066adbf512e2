package app.wallpaper

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

/**
 * The key handler of the city picker's close button. The button sits in the top-right corner of the panel, so
 * D-pad Up and Right would move focus out of the picker to the screen behind it; those keys are consumed there.
 */
object CloseButtonHandler : Function1<KeyEvent, Boolean> {
    override fun invoke(event: KeyEvent): Boolean = event.key == Key.DirectionUp || event.key == Key.DirectionRight
}
