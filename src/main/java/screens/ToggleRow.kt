/*
 * Draws a settings row with a title, colored as primary text and followed by a check mark when
 * selected, or as secondary text otherwise, and runs a callback on OK. show builds a composable
 * lambda and invokes it directly with the Composer wrapped in the app's composer, so Row renders
 * inside the caller's current composition.
 */
package screens

import compose.runtime.AppComposer
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.Pressable
import focus.FocusTarget
import theme.Palette

/** A row with a title and a check mark when [selected]; OK runs the callback. */
object ToggleRow {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun show(
        title: String, selected: Boolean, focus: FocusTarget?, onClick: Function0<*>, composer: AppComposer,
        changed: Int, defaults: Int,
    ) {
        // A missing focus target leaves the row enabled, else canFocus decides; the lambda is then
        // cast to its compiled (Composer, Int) shape and called with changed flags 0.
        val content: @Composable () -> Unit = { Row(title, selected, focus?.canFocus ?: true) { onClick.invoke() } }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.c, 0)
    }

    @Composable
    private fun Row(title: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
        Pressable(onClick, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), enabled = enabled, label = title) {
            val color = Color(if (selected) Palette.primaryText.toULong() else Palette.secondaryText.toULong())
            // The weight gives the title all remaining width, pushing the mark to the row's end.
            BasicText(title, Modifier.weight(1f), style = TextStyle(color = color, fontSize = 16.sp))
            Spacer(Modifier.width(12.dp))
            // Unselected rows draw empty text where the mark would be.
            BasicText(if (selected) "✓" else "", style = TextStyle(color = Color(Palette.accent.toULong()), fontSize = 16.sp))
        }
    }
}
