package modifier

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion). */
object ModifierRoot {
    @JvmField val INSTANCE: Modifier = Modifier
}
