/*
 * Draws a media source tile's face for a pressable button. invoke reads focus from the button
 * state, then composes an effect and a fixed-size rounded card inside runComposable. The card gets
 * the surface colour, an accent outline when the source is selected, and the thumbnail once its
 * state holds an ImageBitmap. Because that state is read during composition, a later load redraws
 * the tile.
 */
package app.wallpaper

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.launcher.ui.LauncherComposables
import screensaver.MediaSource

/**
 * A source tile's face (the Pressable's content): the source's thumbnail, or a plain card until it is loaded,
 * outlined when the source is the selected one. While the tile has focus, [onFocused] runs (the tile's caption).
 */
class ModeSwitcher(
    private val onFocused: Function0<*>?, private val selected: Boolean, private val source: MediaSource,
    private val thumbnail: MutableState<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, stateArg: Any?, composer: Any?, changed: Any?): Any? {
        // A second argument that is not a ButtonState throws ClassCastException.
        val focused = (stateArg as press.ButtonState).isFocused()
        app.launcher.ui.runComposable(composer) {
            // The effect is keyed on focused, so it restarts on each focus change, but it runs
            // onFocused only when the tile gains focus.
            LaunchedEffect(focused) { if (focused) onFocused?.invoke() }
            val shape = RoundedCornerShape(LauncherComposables.TILE_RADIUS.dp)
            var modifier = Modifier.size(168.dp, 94.dp).clip(shape).background(Color(theme.Palette.surface.toULong()))
            if (selected) modifier = modifier.border(2.dp, Color(theme.Palette.accent.toULong()), shape)
            Box(modifier) {
                (thumbnail.value as ImageBitmap?)?.let {
                    Image(it, source.title, Modifier.size(168.dp, 94.dp), contentScale = ContentScale.Crop)
                }
            }
        }
        return Unit
    }
}
