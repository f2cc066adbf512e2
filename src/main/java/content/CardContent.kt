/*
 * Draws an app card for a Pressable. invoke casts the state it is handed to a PressableState,
 * reads whether it is focused and composes Card with the given composer. Card stacks the app's
 * tile over a one-line, centred label whose colour follows that focus.
 */
package content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.aerial.AppInfo
import app.wallpaper.AppMenuKt

/**
 * Content of an app card (kind 1: the hidden-apps sheet): the app's tile, ringed while focused, and its label
 * under it. Called by the Pressable with its scope, its state, a composer and the changed flags.
 */
class CardContent(private val kind: Int, private val app: AppInfo) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        // The state must be a PressableState; any other value fails this cast with a
        // ClassCastException.
        val press = state as interaction.PressableState
        compose.compose(composer) { Card(app, press.isFocused()) }
        return Unit
    }

    /**
     * Cards with the same kind and app are equal, so a new instance made for the same app compares
     * equal to the one before it.
     */
    override fun equals(other: Any?): Boolean = other is CardContent && other.kind == kind && other.app == app
    override fun hashCode(): Int = kind * 31 + app.hashCode()
}

@Composable
private fun Card(app: AppInfo, focused: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The tile gets the wrapped current composer and 0 changed flags, and the label under it
        // keeps the tile's 136 dp width.
        AppMenuKt.AppTile(app, focused, Modifier.width(136.dp).height(76.5.dp), compose.runtime.AppComposer.wrap(currentComposer), 0)
        BasicText(
            app.label,
            Modifier.width(136.dp).padding(top = 6.dp),
            style = theme.Typography.caption.copy(
                color = Color((if (focused) theme.Palette.primaryText else theme.Palette.secondaryText).toULong()),
                textAlign = TextAlign.Center,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
