/*
 * Draws the playback list's date line. DateLine runs the private DateLineText inside the given
 * composer; DateLineText formats now through dateText and draws it as a label in the secondary
 * text colour.
 */
@file:JvmName("AppConstants")

package app.wallpaper

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import items.ItemScope
import compose.compose
import theme.Palette
import theme.Typography
import java.time.LocalDateTime

/** The date line shown above the playback list: the day of [now]. */
fun DateLine(controller: PlaybackController?, now: LocalDateTime, scope: ItemScope?, composer: compose.runtime.AppComposer, changed: Int) {
    compose(composer) { DateLineText(now) }
}

@Composable
private fun DateLineText(now: LocalDateTime) {
    val date = dateText(now, compose.runtime.AppComposer.wrap(currentComposer))
    // Palette colours are packed Long values, which are reinterpreted as ULong to build the
    // Compose Color.
    BasicText(date, style = Typography.label.copy(color = Color(Palette.secondaryText.toULong())))
}
