package ui

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion). */
object BaseModifier {
    @JvmField val instance: Modifier = Modifier
}
